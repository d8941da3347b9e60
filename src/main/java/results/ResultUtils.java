package results;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.question.ui.AnswerChoiceUI;
import app.question.ui.QuestionTextUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.textfield.TextInputLayout;

import valtabex.AnswerTextWatcher;
import valtabex.ChoiceClickListener;

/**
 * Binding adapters of the assessment submit screen: they tie an answer view to the question it answers, so an
 * edit goes into the view model's answers.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    // The hint under a text answer names its character limit, when the question has one.
    public static void bindHint(TextView hintView, QuestionTextUI item, TextInputLayout layout) {
        if (item == null) {
            return;
        }
        String limit = item.getCharLimit();
        hintView.setText(limit);
        if (!limit.isEmpty()) {
            try {
                layout.setCounterMaxLength(Integer.parseInt(limit.trim()));
                layout.setCounterEnabled(true);
            } catch (NumberFormatException ignored) {
                layout.setCounterEnabled(false);
            }
        } else {
            layout.setCounterEnabled(false);
        }
    }

    // One watcher per answer field, replaced when the field is bound to another question.
    public static void bindAnswerLayout(SubmitAssessmentViewModel viewModel, QuestionTextUI item, TextInputLayout layout) {
        EditText editText = layout.getEditText();
        if (editText == null) {
            return;
        }
        Object previous = layout.getTag(R.id.answer_text_watcher);
        if (previous instanceof AnswerTextWatcher) {
            editText.removeTextChangedListener((AnswerTextWatcher) previous);
        }
        if (viewModel == null || item == null) {
            layout.setTag(R.id.answer_text_watcher, null);
            return;
        }
        AnswerTextWatcher watcher = new AnswerTextWatcher(viewModel, item, layout);
        editText.addTextChangedListener(watcher);
        layout.setTag(R.id.answer_text_watcher, watcher);
    }

    // A click selects the choice; on a single-select question ([clearOthers]) the other choices are cleared.
    public static void bindAnswerChoice(CompoundButton button, AnswerChoiceUI choice, SubmitAssessmentViewModel viewModel, boolean clearOthers) {
        if (viewModel == null || choice == null) {
            button.setOnClickListener(null);
            return;
        }
        button.setOnClickListener(new ChoiceClickListener(viewModel, choice, clearOthers));
    }
}
