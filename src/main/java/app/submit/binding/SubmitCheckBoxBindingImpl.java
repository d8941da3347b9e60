/*
 * Binds one choice to a checkbox using dirty bits: setQuestion sets bit 1, setSubmitted sets bit 4
 * and invalidateAll sets bit 8. executeBindings reads and clears the bits under the lock before
 * touching any view. A question change or a full refresh rewrites the checked state, the text and
 * the content description. Any pending bit passes the choice, view model and submitted flag to
 * ResultUtils.bindAnswerChoice.
 */
package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import results.ResultUtils;
import adapters.TextBindingAdapter;

public final class SubmitCheckBoxBindingImpl extends SubmitCheckBoxBinding {
    public long dirtyFlags;

    public SubmitCheckBoxBindingImpl(View root) {
        super((Object)null, root, (MaterialCheckBox)ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        // Every bit stays pending until invalidateAll below replaces the value with the
        // full-refresh bit and schedules the first bind.
        this.dirtyFlags = -1L;
        this.checkBox.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        // 18 is the id that setVariable maps to submitted; observers of that property are told it
        // changed.
        this.notifyPropertyChanged(18);
        this.requestRebind();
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

        AnswerChoiceUI question = this.question;
        SubmitAssessmentViewModel viewModel = this.viewModel;
        Boolean submitted = this.submitted;
        // 15 covers bits 1, 2, 4 and 8, so any pending change reaches bindAnswerChoice. For
        // example, setSubmitted(true) on its own gives flags 4. That rebinds the result state but
        // skips the text and checked block.
        long changed = flags & 15L;
        String title = null;
        boolean selected = false;
        boolean submittedValue = false;
        if (changed != 0L) {
            submittedValue = ViewDataBinding.safeUnbox(submitted);
        }

        // 9 is the question bit plus the full refresh. A null question leaves title null and
        // selected false, which clears the text and unchecks the box.
        if ((flags & 9L) != 0L && question != null) {
            title = question.getTitle();
            selected = question.isSelected();
        }

        if ((flags & 9L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            TextBindingAdapter.setText(this.checkBox, title);
            // The content description is what accessibility services read. The version check keeps
            // the call off platforms older than API 4.
            if (getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(title);
            }
        }

        if (changed != 0L) {
            ResultUtils.bindAnswerChoice(this.checkBox, question, viewModel, submittedValue);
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
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setSubmitted((Boolean) variable);
            return true;
        }
        if (19 == variableId) {
            setQuestion((AnswerChoiceUI) variable);
            return true;
        }
        return false;
    }
}
