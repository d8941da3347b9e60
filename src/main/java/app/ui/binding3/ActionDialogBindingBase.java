/*
 * Holds the dialog's five views as final fields, assigned once in the constructor from the slots
 * the subclass maps.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActionDialogBindingBase extends ViewDataBinding {

   public static final int NO_FLAGS;

   public final BlurLayout blurLayout;

   public final MaterialButton negativeButton;

   public final TextView titleText;

   public final MaterialButton positiveButton;

   public final TextView messageText;

   static {
      NO_FLAGS = 0;
   }

   public ActionDialogBindingBase(
      Object obj,
      View view,
      MaterialButton materialButton,
      MaterialButton materialButton2,
      BlurLayout blurLayout,
      TextView textView,
      TextView textView2
   ) {
      // Zero observed local fields, which matches the subclass's onFieldChange never reporting a
      // change.
      super(obj, view, 0);
      // Parameter order differs from field order: the first button becomes positiveButton and the
      // last text view becomes titleText.
      this.positiveButton = materialButton;
      this.negativeButton = materialButton2;
      this.blurLayout = blurLayout;
      this.messageText = textView;
      this.titleText = textView2;
   }
}
