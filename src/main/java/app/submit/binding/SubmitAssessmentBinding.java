package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitAssessmentBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public AnswerChoiceUI question;
    public SubmitAssessmentViewModel viewModel;

    public abstract void setQuestion(AnswerChoiceUI question);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

    public SubmitAssessmentBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
