package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SubmitCheckBoxBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public Boolean submitted;
    public AnswerChoiceUI question;
    public SubmitAssessmentViewModel viewModel;
    public final MaterialCheckBox checkBox;

    public abstract void setQuestion(AnswerChoiceUI question);

    public abstract void setSubmitted(Boolean submitted);

    public SubmitCheckBoxBinding(Object bindingComponent, View root, MaterialCheckBox checkBox) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }
}
