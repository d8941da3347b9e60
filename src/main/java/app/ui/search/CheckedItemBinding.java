/*
 * Abstract binding for a checked-text row of the selection dialog. It holds the row's
 * AppCompatCheckedTextView plus item and view model variables, set through the abstract setters.
 * Passing 1 to super reserves one observed field slot, which the implementation uses for the
 * selected items.
 */
package app.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.binding2.ListViewModel;

import app.model.ListItem;

public abstract class CheckedItemBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public final AppCompatCheckedTextView checkedText;
   public ListItem mItem;
   public ListViewModel mViewModel;

   public CheckedItemBinding(Object bindingComponent, View root, AppCompatCheckedTextView checkedText) {
      super(bindingComponent, root, 1);
      this.checkedText = checkedText;
   }

   public abstract void setItem(ListItem item);

   public abstract void setViewModel(ListViewModel viewModel);

   public static CheckedItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Inflates selection_dialog_list_item with no binding component.
      return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.selection_dialog_list_item, root, attachToRoot, null);
   }
}
