/*
 * Holds the question form's views as final fields and its bindable state as mutable fields that
 * the subclass reads in executeBindings. Subclasses provide setCanSubmit and applyCharLimit to
 * change that state and schedule a rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class QuestionFormBindingBase extends ViewDataBinding {

   public Boolean canSubmit;

   /**
    * Upper bound on text length for enabling submit; 0 until something sets it.
    */
   public int maxLength;

   /**
    * The text length must exceed this value, not merely reach it, for submit to be enabled.
    */
   public int minLength;

   public final TextInputEditText questionInput;

   public final TextInputLayout questionInputLayout;

   public final MaterialTextView questionSubtitle;

   public final ImageView questionSubtitleImageView;

   public final MaterialTextView questionSubtitleTextView;

   public final MaterialButton submitButton;

   /**
    * The subclass treats null as empty text, with length 0.
    */
   public String text;

   public QuestionFormBindingBase(
      Object obj,
      View view,
      MaterialButton materialButton,
      TextInputEditText textInputEditText,
      ImageView imageView,
      TextInputLayout textInputLayout,
      MaterialTextView materialTextView,
      MaterialTextView materialTextView2
   ) {
      super(obj, view, 0);
      this.submitButton = materialButton;
      this.questionInput = textInputEditText;
      this.questionSubtitleImageView = imageView;
      this.questionInputLayout = textInputLayout;

      this.questionSubtitle = materialTextView;
      this.questionSubtitleTextView = materialTextView2;
   }

   public abstract void setCanSubmit(Boolean canSubmit);

   public abstract void applyCharLimit();
}
