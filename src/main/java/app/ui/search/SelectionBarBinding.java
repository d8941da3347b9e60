/*
 * Abstract binding for the selection dialog's bottom bar. It holds the action button, the
 * LinearLayout container and a view model variable set through setViewModel. It observes no
 * fields, and inflate loads selection_dialog_done_button with no binding component.
 */
package app.ui.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding2.ListViewModel;

public abstract class SelectionBarBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public final MaterialButton actionButton;
   public final LinearLayout container;
   /**
    * The implementation reads this at click time, not during binding.
    */
   public ListViewModel mViewModel;

   public SelectionBarBinding(Object bindingComponent, View root, MaterialButton actionButton, LinearLayout container) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.container = container;
   }

   public abstract void setViewModel(ListViewModel viewModel);

   public static SelectionBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.selection_dialog_done_button, root, attachToRoot, null);
   }
}
