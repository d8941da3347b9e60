/*
 * Binds a single radio-button row to an AnswerChoiceUI and the submit view model. Each setter
 * stores its value, sets a dirty bit (question 1, view model 2, and 4 from `invalidateAll`),
 * notifies, and requests a rebind. `executeBindings` snapshots and clears the bits under the lock,
 * then applies only the parts covered by the bits that were set.
 */
package assessmentbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import adapters.TextBindingAdapter;
import app.question.ui.AnswerChoiceUI;
import app.submit.binding.SubmitAssessmentBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.branelor.ruralvista.R;

import results.ResultUtils;

/** Binding of single_choice_simple_item: one choice of a single-select question; picking it clears the others. */
public final class SingleChoiceSimpleItemBinding extends SubmitAssessmentBinding {
    public final AppCompatRadioButton radioButton;
    public long dirtyFlags;

    public SingleChoiceSimpleItemBinding(View root) {
        // No id map is passed and there is one slot: slot 0 is the radio button, which is also the
        // root.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SingleChoiceSimpleItemBinding(View root, Object[] views) {
        super(root, (Object) null);
        // This −1 is replaced by the 4 set in `invalidateAll` at the end of construction.
        this.dirtyFlags = -1L;
        this.radioButton = (AppCompatRadioButton) views[0];
        this.radioButton.setTag((Object) null);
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
        synchronized (this) {
            // Bit 1 marks a changed question.
            this.dirtyFlags |= 1L;
        }
        // Notifies with the same id that `setVariable` accepts for the question.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(SubmitAssessmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a changed view model.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(46);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the flags and clearing them in one locked step means a setter on another
            // thread sets its bit for the next pass instead of losing it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnswerChoiceUI question = this.question;
        SubmitAssessmentViewModel viewModel = this.viewModel;
        String title = null;
        boolean selected = false;
        // Mask 5 covers the question bit or the invalidate bit. A null question leaves title null
        // and selected false.
        if ((flags & 5L) != 0L && question != null) {
            title = question.getTitle();
            selected = question.isSelected();
        }
        // This also runs for a null question, so a recycled row ends up unchecked with no text.
        if ((flags & 5L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
            TextBindingAdapter.setText(this.radioButton, title);
            this.radioButton.setContentDescription(title);
        }
        // Mask 7 covers any bit. Flags of 2 (view model only) skip the text block above but still
        // rebind the choice here.
        if ((flags & 7L) != 0L) {
            ResultUtils.bindAnswerChoice(this.radioButton, question, viewModel, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls under both masks 5 and 7, so a full pass redoes everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the question can be set by id. Any other id, including the view model's, returns
        // false, so the view model must go through `setViewModel`.
        if (19 == variableId) {
            setQuestion((AnswerChoiceUI) variable);
            return true;
        }
        return false;
    }
}
