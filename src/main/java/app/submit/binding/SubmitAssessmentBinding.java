/*
 * Declares the binding for one single-choice answer row inflated from single_choice_simple_item.
 * It holds the choice and the screen's view model for subclasses to bind, and lets callers enable
 * or disable the whole row.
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

public abstract class SubmitAssessmentBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public AnswerChoiceUI question;
    public SubmitAssessmentViewModel viewModel;

    public abstract void setQuestion(AnswerChoiceUI question);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

    public SubmitAssessmentBinding(View root, Object bindingComponent) {
        // The final argument says how many observable local fields this binding tracks; zero means
        // nothing here is watched for change notifications.
        super(bindingComponent, root, 0);
    }

    /** Inflates single_choice_simple_item through the app's data-binding mapper. */
    public static SubmitAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.single_choice_simple_item, parent, attachToParent);
    }

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    /** Whether the choice can be changed now (not while the answers are being saved). */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        // safeUnbox turns a null Boolean into false, so setEnabled(null) disables the row instead
        // of throwing. The state goes to the root view only, because View.setEnabled does not pass
        // it on to child views.
        getRoot().setEnabled(ViewDataBinding.safeUnbox(enabled));
    }
}
