package app.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.binding2.ListViewModel;

import model.ListItem;

public abstract class CheckedItemBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public final AppCompatCheckedTextView checkedText;
   public ListItem mItem;
   public ListViewModel mViewModel;

   public CheckedItemBinding(Object bindingComponent, View root, AppCompatCheckedTextView checkedText) {
      super(1, root, bindingComponent);
      this.checkedText = checkedText;
   }
}
