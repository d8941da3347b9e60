/*
 * Declares the views of a single option question layout and the multiple choice question they
 * present. The views are a dropdown with its input layout plus a radio group. The class holds no
 * binding logic: the constructor stores the views. inflate builds form_question_single_option_item
 * through the data binding library, which creates the concrete class.
 */
package app.binding3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.MultipleChoiceQuestion;

import com.google.android.material.textfield.TextInputLayout;

public abstract class RadioGroupDropdownBinding extends ViewDataBinding {
    public static final int sVersion = 0;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AutoCompleteTextView dropdownView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView hintView;

    /**
     * Question item for a subclass to bind; this class only declares it.
     */
    @Bindable
    public MultipleChoiceQuestion item;

    public RadioGroupDropdownBinding(Object bindingComponent, View view, ConstraintLayout container, AutoCompleteTextView dropdownView,
                                     TextInputLayout inputLayout, AppCompatTextView titleView, RadioGroup radioGroup, View divider,
                                     TextView labelView, TextView hintView) {
        // Registers 0 observed local fields, so changes inside item are not watched through this
        // binding.
        super(bindingComponent, view, 0);
        this.container = container;
        this.dropdownView = dropdownView;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    /**
     * Returns the binding the data binding library creates for the inflated layout, typed as this
     * abstract class.
     */
    public static RadioGroupDropdownBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_single_option_item, root, attachToRoot, null);
    }
}
