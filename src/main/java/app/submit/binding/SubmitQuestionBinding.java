package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitQuestionBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public SubmitAssessmentViewModel viewModel;
    public AnswerChoiceUI question;

    public abstract void setQuestion(AnswerChoiceUI question);

    public SubmitQuestionBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
