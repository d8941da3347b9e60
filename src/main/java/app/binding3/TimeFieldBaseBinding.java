/*
 * Abstract holder for the time-question row. It keeps the row's layout, counter, divider, input
 * layout and input, title and description views, and a DateTimeQuestion item for a subclass to
 * bind. It inflates form_question_time_item through the data binding library.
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

public abstract class TimeFieldBaseBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView questionsCounter;
    public final View divider;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputText;
    public final TextView titleText;
    public final TextView descriptionText;
    public DateTimeQuestion item;


    /**
     * Views arrive positionally in an order that differs from the fields, with the binding
     * component last, so a subclass must pass its mapped views in this order. The 0 given to super
     * means no observable fields are tracked.
     */
    public TimeFieldBaseBinding(View view, View divider, TextView titleText, TextView descriptionText, AppCompatTextView questionsCounter, ConstraintLayout rootLayout, TextInputEditText inputText, TextInputLayout inputLayout, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.questionsCounter = questionsCounter;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static TimeFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_time_item, root, attachToRoot, null);
    }
}
