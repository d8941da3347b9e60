/*
 * A plain base for layouts without variables; both constructors pass zero observed fields, and the
 * marker argument is not passed on.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {

   public SingleViewBindingBase(Object obj, View view, int marker) {
      super(obj, view, 0);
   }

   public SingleViewBindingBase(Object obj, View view) {
      super(obj, view, 0);
   }
}
