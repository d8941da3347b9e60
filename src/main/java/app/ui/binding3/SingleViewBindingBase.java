package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {

   public SingleViewBindingBase(Object obj, View view, int marker) {
      super(0, view, obj);
   }

   public SingleViewBindingBase(Object obj, View view) {
      super(0, view, obj);
   }
}
