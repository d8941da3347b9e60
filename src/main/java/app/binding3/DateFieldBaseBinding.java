/*
 * Abstract holder for the date-question row: it keeps the row's views and a DateTimeQuestion item
 * for a subclass to bind, and inflates the date-item layout through the data binding library.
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

public abstract class DateFieldBaseBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputText;
    public final AppCompatTextView counterText;
    public final View divider;
    public final TextView titleText;
    public final TextView helperText;
    public DateTimeQuestion item;


    /**
     * Views arrive positionally in this order, which differs from the field order, so a subclass
     * must pass its mapped views to match it. The 0 passed to super means no observable fields are
     * tracked.
     */
    public DateFieldBaseBinding(View view, View divider, TextView titleText, TextView helperText, AppCompatTextView counterText, ConstraintLayout rootLayout, TextInputEditText inputText, TextInputLayout inputLayout, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.counterText = counterText;
        this.divider = divider;
        this.titleText = titleText;
        this.helperText = helperText;
    }

    public static DateFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding the library builds for form_question_date_item, typed as this base
        // class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_date_item, root, attachToRoot, null);
    }
}
