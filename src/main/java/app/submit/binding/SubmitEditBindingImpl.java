/*
 * Binds a text question to the short-answer field using dirty bits: header changes set bit 1,
 * setViewModel sets bit 4 and invalidateAll sets bit 8. executeBindings applies the answer text
 * and hint visibility only on bit 2 or 8. It passes the view model and question to
 * ResultUtils.bindAnswerLayout on bit 2, 4 or 8. Every pass ends by executing the header's
 * bindings.
 */
package app.submit.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.question.ui.QuestionTextUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import results.ResultUtils;
import adapters.TextBindingAdapter;

public final class SubmitEditBindingImpl extends SubmitEditBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public long dirtyFlags;

    public SubmitEditBindingImpl(View root) {
        // Five slots: 0 root, 1 answer layout, 2 answer input, 3 hint view, and 4 the included
        // header set up in the static block.
        this(root, ViewDataBinding.mapBindings(null, root, 5, includeBindings, null));
    }

    private SubmitEditBindingImpl(View root, Object[] views) {
        super((Object)null, root, (TextInputEditText)views[2], (SubmitQuestionHeaderBinding)views[4], (TextInputLayout)views[1], (MaterialTextView)views[3]);
        this.dirtyFlags = -1L;
        this.answerInput.setTag((Object)null);
        ((LinearLayout)views[0]).setTag((Object)null);
        setContainedBinding(this.headerBinding);

        this.answerLayout.setTag((Object)null);
        this.hintView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }

        SubmitQuestionHeaderBinding header = (SubmitQuestionHeaderBinding)object;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(SubmitAssessmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        // 46 is the id that setVariable maps to viewModel.
        this.notifyPropertyChanged(46);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        QuestionTextUI item = this.item;
        SubmitAssessmentViewModel viewModel = this.viewModel;
        // 14 is bits 2, 4 and 8. A header-only change (flags 1) skips both blocks below, and only
        // the header is rebound.
        long changed = 14L & flags;
        String answer = null;
        boolean hintVisible = false;
        if (changed != 0L && (flags & 10L) != 0L) {
            String charLimit = null;
            if (item != null) {
                charLimit = item.getCharLimit();
                answer = item.getTextAnswer();
            }

            if (charLimit != null) {
                hintVisible = charLimit.isEmpty();
            }

            // The flip shows the hint unless the limit is an empty string. A limit of "200" gives
            // isEmpty false, which flips to true. A null item or limit leaves false, which also
            // flips to true. An empty limit gives true, which flips to false.
            hintVisible ^= true;
        }

        // 10 is bit 2 or the full refresh. setViewModel on its own (flags 4) skips this block and
        // leaves the text and hint as they were.
        if ((flags & 10L) != 0L) {
            TextBindingAdapter.setText(this.answerInput, answer);
            ViewBindingAdapters.setVisible(this.hintView, hintVisible);
            ResultUtils.bindHint(this.hintView, item, this.answerLayout);
        }

        if (changed != 0L) {
            // This also runs when only the view model changed, so the layout state follows the new
            // view model.
            ResultUtils.bindAnswerLayout(viewModel, item, this.answerLayout);
        }

        // Runs on every pass, so header changes are applied even when this binding's own blocks
        // are skipped.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding or the included header still has changes to apply.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        // A full refresh also invalidates the header so that its views are rebound.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(5);
        includeBindings = layouts;
        layouts.setIncludes(0, new String[]{"submit_question_header"}, new int[]{4}, new int[]{R.layout.submit_question_header});
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (46 == variableId) {
            setViewModel((SubmitAssessmentViewModel) variable);
            return true;
        }
        return false;
    }
}
