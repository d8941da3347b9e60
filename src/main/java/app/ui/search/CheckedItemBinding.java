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
}
