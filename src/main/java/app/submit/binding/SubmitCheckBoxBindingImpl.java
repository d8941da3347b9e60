package app.submit.binding;

import android.view.View;

import androidx.databinding.r_2;

import app.question.ui.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import checkboxes.CheckBindingAdapters;
import results.ResultUtils;
import textviews.TextBindingAdapter;

public final class SubmitCheckBoxBindingImpl extends SubmitCheckBoxBinding {
    public long dirtyFlags;

    public SubmitCheckBoxBindingImpl(View root) {
        super((Object)null, root, (MaterialCheckBox)r_2.s(root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.checkBox.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.p();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.d(18);
        this.F();
    }

    @Override
    public final void setQuestion(AnswerChoiceUI question) {
        this.question = question;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.d(19);
        this.F();
    }

    @Override
    public final void e() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AnswerChoiceUI question = this.question;
        SubmitAssessmentViewModel viewModel = this.viewModel;
        Boolean submitted = this.submitted;
        long changed = flags & 15L;
        String title = null;
        boolean selected = false;
        boolean submittedValue = false;
        if (changed != 0L) {
            submittedValue = r_2.H(submitted);
        }

        if ((flags & 9L) != 0L && question != null) {
            title = question.title;
            selected = question.selected;
        }

        if ((flags & 9L) != 0L) {
            CheckBindingAdapters.setChecked(this.checkBox, selected);
            TextBindingAdapter.setText(this.checkBox, title);
            if (Q >= 4) {
                this.checkBox.setContentDescription(title);
            }
        }

        if (changed != 0L) {
            ResultUtils.bindAnswerChoice(this.checkBox, question, viewModel, submittedValue);
        }

    }

    @Override
    public final boolean l() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void p() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.F();
    }
}
