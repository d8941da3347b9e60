/*
 * Declares the binding for the long-answer layout question_long_answer: an answer field inside a
 * TextInputLayout, a hint view and an included header. It also holds the text question and the
 * view model it binds.
 */
package app.submit.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.branelor.ruralvista.R;

import app.question.ui.QuestionTextUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SubmitQuestionEditBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public final TextInputEditText answerInput;
    public final SubmitQuestionHeaderBinding headerBinding;
    /**
     * Passed to ResultUtils together with item so that hint and answer state can be set on the
     * layout.
     */
    public final TextInputLayout answerLayout;
    public final MaterialTextView hintView;
    /**
     * This class has no setter for item or viewModel; the implementation reads both fields during
     * binding.
     */
    public QuestionTextUI item;
    public SubmitAssessmentViewModel viewModel;

    public SubmitQuestionEditBinding(Object bindingComponent, View root, TextInputEditText answerInput, SubmitQuestionHeaderBinding headerBinding, TextInputLayout answerLayout, MaterialTextView hintView) {
        // One observed local field, given to the included header binding.
        super(bindingComponent, root, 1);
        this.answerInput = answerInput;
        this.headerBinding = headerBinding;
        this.answerLayout = answerLayout;
        this.hintView = hintView;
    }

    /** Inflates question_long_answer through the app's data-binding mapper. */
    public static SubmitQuestionEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.question_long_answer, parent, attachToParent);
    }
}
