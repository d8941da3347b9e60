/*
 * Abstract binding for a checkbox row of the selection dialog. It holds the row's MaterialCheckBox
 * plus item and view model variables, which an implementation sets through the abstract setters.
 * Passing 1 to super reserves one observed field slot.
 */
package app.ui.search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding2.ListViewModel;

import app.model.ListItem;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public final MaterialCheckBox checkBox;
   public ListItem mItem;
   public ListViewModel mViewModel;

   public CheckBoxItemBinding(Object bindingComponent, View root, MaterialCheckBox checkBox) {
      super(bindingComponent, root, 1);
      this.checkBox = checkBox;
   }

   public abstract void setViewModel(ListViewModel viewModel);

   public abstract void setItem(ListItem item);

   public static CheckBoxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // inflateInternal is generic, so its result is returned as this type.
      return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.selection_dialog_radio_list_item, root, attachToRoot, null);
   }
}
