package app.submit.binding;

import android.view.View;

import androidx.databinding.r_2;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitQuestionBinding extends r_2 {
    public static final int rootIndex = 0;
    public SubmitAssessmentViewModel viewModel;
    public AnswerChoiceUI question;

    public abstract void setQuestion(AnswerChoiceUI question);

    public SubmitQuestionBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
