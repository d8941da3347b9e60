/*
 * Abstract binding for a header row of the selection dialog that shows one ListItem. It observes
 * no fields and keeps the item in mItem. inflate loads selection_dialog_list_header with no
 * binding component.
 */
package app.ui.search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ListItem;

public abstract class ListItemBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public ListItem mItem;

   public ListItemBinding(View root, Object bindingComponent) {
      super(bindingComponent, root, 0);
   }

   public abstract void setItem(ListItem item);

   public static ListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.selection_dialog_list_header, root, attachToRoot, null);
   }
}
