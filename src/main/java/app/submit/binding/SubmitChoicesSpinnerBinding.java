/*
 * Declares the binding for the single-choice layout question_single_choice_answer. It exposes the
 * included question header, a choices RecyclerView, a spinner and the view model reference.
 */
package app.submit.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.branelor.ruralvista.R;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitChoicesSpinnerBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public SubmitAssessmentViewModel viewModel;
    public final SubmitQuestionHeaderBinding headerBinding;
    public final RecyclerView choicesList;
    /**
     * No adapter or selection is bound here for either the list or the spinner.
     */
    public final AppCompatSpinner choiceSpinner;

    public SubmitChoicesSpinnerBinding(Object bindingComponent, View root, SubmitQuestionHeaderBinding headerBinding, RecyclerView choicesList, AppCompatSpinner choiceSpinner) {
        // One observed local field, taken by the included header binding in the implementation.
        super(bindingComponent, root, 1);
        this.headerBinding = headerBinding;
        this.choicesList = choicesList;
        this.choiceSpinner = choiceSpinner;
    }

    /** Inflates question_single_choice_answer through the app's data-binding mapper. */
    public static SubmitChoicesSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.question_single_choice_answer, parent, attachToParent);
    }
}
