/*
 * Declares the binding for a checkbox choice row inflated from dropdown_choice_item. It holds the
 * choice, whether the answers have been submitted, the view model and the checkbox itself, and
 * subclasses turn these into view state.
 */
package app.submit.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.branelor.ruralvista.R;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SubmitCheckBoxBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public Boolean submitted;
    public AnswerChoiceUI question;
    public SubmitAssessmentViewModel viewModel;
    /**
     * The implementation takes this view from slot 0 of the mapped views, so the checkbox is also
     * the row's root.
     */
    public final MaterialCheckBox checkBox;

    public abstract void setQuestion(AnswerChoiceUI question);

    public abstract void setSubmitted(Boolean submitted);

    public SubmitCheckBoxBinding(Object bindingComponent, View root, MaterialCheckBox checkBox) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }

    /** Inflates dropdown_choice_item through the app's data-binding mapper. */
    public static SubmitCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dropdown_choice_item, parent, attachToParent);
    }

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    /** Whether the choice can be changed now (not while the answers are being saved). */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        // A null flag unboxes to false and disables the root, which here is the checkbox itself.
        getRoot().setEnabled(ViewDataBinding.safeUnbox(enabled));
    }
}
