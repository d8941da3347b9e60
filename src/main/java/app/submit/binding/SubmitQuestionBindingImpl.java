/*
 * Binds one choice to a checkbox row: setQuestion sets bit 1 and invalidateAll sets bit 4.
 * executeBindings clears the bits under the lock, then rewrites the checked state, the text and
 * the content description. It then passes the choice and view model to
 * ResultUtils.bindAnswerChoice with a submitted flag that is false on every call here.
 */
package app.submit.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.branelor.ruralvista.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import results.ResultUtils;
import adapters.TextBindingAdapter;

public final class SubmitQuestionBindingImpl extends SubmitQuestionBinding {
    public final AppCompatCheckBox checkBox;
    public long dirtyFlags;

    public SubmitQuestionBindingImpl(View root) {
        // One slot: the checkbox is the root view itself.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SubmitQuestionBindingImpl(View root, Object[] views) {
        super(root, (Object)null);
        this.dirtyFlags = -1L;
        // Assigned here rather than through super, because the base constructor takes no checkbox
        // argument.
        this.checkBox = (AppCompatCheckBox)views[0];
        this.checkBox.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setQuestion(AnswerChoiceUI question) {
        this.question = question;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean submitted = false;
        AnswerChoiceUI question = this.question;
        SubmitAssessmentViewModel viewModel = this.viewModel;
        // 7 covers bits 1, 2 and 4, and 5 covers the question bit plus the full refresh. Each bit
        // the shown setters set matches both masks, so a question change both updates the row and
        // calls bindAnswerChoice. A null question clears the text and unchecks the box.
        long changed = 7L & flags;
        String title = null;
        boolean selected = false;
        if (changed != 0L && (flags & 5L) != 0L && question != null) {
            title = question.getTitle();
            selected = question.isSelected();
        }

        if ((flags & 5L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            TextBindingAdapter.setText(this.checkBox, title);
            if (getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(title);
            }
        }

        if (changed != 0L) {
            ResultUtils.bindAnswerChoice(this.checkBox, question, viewModel, submitted);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is the full refresh; it satisfies both masks in executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setQuestion((AnswerChoiceUI) variable);
            return true;
        }
        return false;
    }
}
