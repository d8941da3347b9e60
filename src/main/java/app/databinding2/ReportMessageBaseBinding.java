/*
 * Holds the report-message form's submit button, report text field, event-type radio group,
 * toolbar, reason label and character counter, all passed in by the concrete binding. Nothing is
 * bound here, and the 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportMessageBaseBinding extends ViewDataBinding {
    /**
     * Subclasses must pass views in exactly this order, since the two text-like views are told
     * apart only by their classes.
     */
    public ReportMessageBaseBinding(Object obj, View view, MaterialButton materialButton, RequiredFieldTextInputEditText requiredFieldTextInputEditText, RadioGroup radioGroup, MaterialToolbar materialToolbar, TextView textView, MaterialTextView materialTextView) {
        super(obj, view, 0);
        this.mSubmitButton = materialButton;
        this.mReportEditText = requiredFieldTextInputEditText;
        this.mEventTypeGroup = radioGroup;
        this.mToolbar = materialToolbar;
        this.mReasonLabel = textView;
        this.mCharacterCount = materialTextView;
    }
    public final MaterialButton mSubmitButton;
    public final RequiredFieldTextInputEditText mReportEditText;
    public final RadioGroup mEventTypeGroup;
    public final MaterialToolbar mToolbar;
    public final TextView mReasonLabel;
    public final MaterialTextView mCharacterCount;
}
