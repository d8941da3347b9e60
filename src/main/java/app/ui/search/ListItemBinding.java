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
}
