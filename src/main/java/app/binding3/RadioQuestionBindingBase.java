/*
 * Abstract binding base for a single-select question. It stores final references to the row's
 * layout, a title view, the radio group, a required-field marker and two text views, holds a
 * mutable model of type MultipleChoiceRequiredQuestion, and inflates
 * form_question_single_select_item through the binding library.
 */
package app.binding3;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.MultipleChoiceRequiredQuestion;

public abstract class RadioQuestionBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RadioGroup radioGroup;
    public final View requiredFieldLabel;
    public final ConstraintLayout rootLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final AppCompatTextView titleView;
    /**
     * Read by RadioQuestionBinding in executeBindings. Assigning it alone does not refresh the
     * views, because no observable fields are registered.
     */
    public MultipleChoiceRequiredQuestion model;

    public RadioQuestionBindingBase(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, RadioGroup radioGroup, View requiredFieldLabel, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.radioGroup = radioGroup;
        this.requiredFieldLabel = requiredFieldLabel;
        this.hintText = textView;
        this.errorText = textView2;
    }

    public static RadioQuestionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the binding the library creates for it; the null
        // argument selects the default binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_single_select_item, root, attachToRoot, null);
    }
}
