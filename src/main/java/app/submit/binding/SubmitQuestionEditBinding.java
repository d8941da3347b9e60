package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.ui.QuestionTextUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SubmitQuestionEditBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public final TextInputEditText answerInput;
    public final SubmitQuestionHeaderBinding headerBinding;
    public final TextInputLayout answerLayout;
    public final MaterialTextView hintView;
    public QuestionTextUI item;
    public SubmitAssessmentViewModel viewModel;

    public SubmitQuestionEditBinding(Object bindingComponent, View root, TextInputEditText answerInput, SubmitQuestionHeaderBinding headerBinding, TextInputLayout answerLayout, MaterialTextView hintView) {
        super(bindingComponent, root, 1);
        this.answerInput = answerInput;
        this.headerBinding = headerBinding;
        this.answerLayout = answerLayout;
        this.hintView = hintView;
    }
}
