package app.submit.binding;

import android.view.View;

import androidx.databinding.r_2;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitAssessmentBinding extends r_2 {
    public static final int rootIndex = 0;
    public AnswerChoiceUI question;
    public SubmitAssessmentViewModel viewModel;

    public abstract void setQuestion(AnswerChoiceUI question);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

    public SubmitAssessmentBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
