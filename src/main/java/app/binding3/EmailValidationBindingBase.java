/*
 * Abstract data-binding base for a text question item. It holds final references to the item's
 * views and a mutable model slot of type ChoiceItem, and it inflates form_question_text_item
 * through the binding library. The constructor only stores the views it is given; locating them is
 * the caller's job.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.form.ChoiceItem;

public abstract class EmailValidationBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final TextView emailAddressTitle;
    public final View divider;
    public final TextView receiveEmailText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView validationDescription;
    /**
     * Not final and assigned from outside the constructor. Nothing in this class reads it, so
     * writing it alone changes no view.
     */
    public ChoiceItem model;

    public EmailValidationBindingBase(Object obj, View view, ConstraintLayout constraintLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView, View divider, TextView textView, TextView textView2) {
        // The third argument is the number of observable local fields; 0 means property changes on
        // model do not trigger rebinds by themselves.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.emailInputLayout = textInputLayout;
        this.emailInput = textInputEditText;
        this.validationDescription = appCompatTextView;
        this.divider = divider;
        this.emailAddressTitle = textView;
        this.receiveEmailText = textView2;
    }

    public static EmailValidationBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding the library creates for it.
        // The null last argument selects the default binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_text_item, root, attachToRoot, null);
    }
}
