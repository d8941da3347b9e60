package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the progress indicator dialog (progress_indicator_dialog): no variables, no observed fields. */
public abstract class LoadingBinding extends ViewDataBinding {

   public LoadingBinding(Object obj, View view) {
      super(obj, view, 0);
   }
}
