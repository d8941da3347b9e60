/*
 * Holds the three views of a multi-root layout as final fields, set once by the constructor, and
 * passes no observed fields to the data binding base.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBindingBase extends ViewDataBinding {

   public static final int NO_FLAGS;

   public final AppCompatTextView primaryLabel;

   public final AppCompatTextView secondaryLabel;

   public final View separatorView;

   static {
      NO_FLAGS = 0;
   }

   public ThreeViewBindingBase(
      Object obj,
      View view,
      AppCompatTextView textView,
      AppCompatTextView textView2,
      View view2
   ) {
      super(obj, view, 0);
      // The first label argument becomes primaryLabel.
      this.primaryLabel = textView;
      this.secondaryLabel = textView2;
      this.separatorView = view2;
   }
}
