/*
 * Declares the views of a phone question layout and the option item they present. The views are a
 * text input with its layout, counter, divider, label and hint. The constructor stores the given
 * views. inflate builds form_question_phone_item through the data binding library, which returns
 * the concrete binding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.OptionItem;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    public static final int sVersion = 0;

    public final TextInputEditText inputEditText;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView counterView;

    /**
     * Option item whose title, answer text, limit, showError and errorText fields
     * TextInputCounterImpl binds.
     */
    @Bindable
    public OptionItem item;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView hintView;

    /**
     * Unlike the other bindings here, the root view comes first and bindingComponent last; callers
     * must keep this order.
     */
    public TextInputBinding(View view, View divider, TextView labelView, TextView hintView, AppCompatTextView counterView, ConstraintLayout container, TextInputEditText inputEditText, TextInputLayout inputLayout, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.counterView = counterView;
        this.divider = divider;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    public static TextInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_phone_item, root, attachToRoot, null);
    }
}
