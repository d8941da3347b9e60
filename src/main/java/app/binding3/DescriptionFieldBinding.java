/*
 * Abstract holder for a row with two text inputs, a title input and a description input, each with
 * its own input layout. It also keeps a counter view, divider, required-field label and helper
 * text, and a DateTimeQuestion item for a subclass to bind. Its inflate method builds the
 * form_question_date_time_item layout through the data binding library.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.form.DateTimeQuestion;

public abstract class DescriptionFieldBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout titleInputLayout;
    public final TextInputEditText titleInputText;
    public final AppCompatTextView counterText;
    public final View divider;
    public final TextInputLayout descriptionInputLayout;
    public final TextInputEditText descriptionInputText;
    public final TextView requiredFieldLabel;
    public final TextView helperText;
    public DateTimeQuestion item;


    /**
     * Views are passed positionally in the same order as the fields they fill. The 0 given to
     * super means the binding tracks no observable fields.
     */
    public DescriptionFieldBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, TextInputLayout titleInputLayout, TextInputEditText titleInputText, AppCompatTextView counterText, View divider, TextInputLayout descriptionInputLayout, TextInputEditText descriptionInputText, TextView requiredFieldLabel, TextView helperText) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.titleInputLayout = titleInputLayout;
        this.titleInputText = titleInputText;
        this.counterText = counterText;
        this.divider = divider;
        this.descriptionInputLayout = descriptionInputLayout;
        this.descriptionInputText = descriptionInputText;
        this.requiredFieldLabel = requiredFieldLabel;
        this.helperText = helperText;
    }

    /**
     * Returns the binding the library creates for that layout, typed as this base class.
     */
    public static DescriptionFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_date_time_item, root, attachToRoot, null);
    }
}
