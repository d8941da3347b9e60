/*
 * Binds a question card whose submit button is enabled only while the text length is above
 * minLength and at most maxLength, and whose subtitle shows a character counter out of 500.
 * Setters store a value in the base class, set a dirty bit, notify the property and request a
 * rebind. executeBindings then reads the bits to pick which views to update, with bit 1 for
 * maxLength, bit 2 for canSubmit and bit 16 for a full invalidation.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.di.ActionHandler;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class QuestionFormBinding extends QuestionFormBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public final ActionHandler questionFormCallback = new ActionHandler(8, this);

    public long mDirtyFlags;

    public QuestionFormBinding(View view) {
        // Seven slots: the ids in the map land in slots 5 and 6, and the other slots come from the
        // layout's binding tags, which the constructor clears.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    // The bindings are mapped once, before the base constructor runs
    private QuestionFormBinding(View view, Object[] bindings) {
        super((Object) null, view, (MaterialButton) bindings[4], (TextInputEditText) bindings[3], (ImageView) bindings[6], (TextInputLayout) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[5]);
        this.mDirtyFlags = -1L;

        submitButton.setTag((Object) null);

        questionInput.setTag((Object) null);

        ((MaterialCardView) bindings[0]).setTag((Object) null);

        questionInputLayout.setTag((Object) null);

        questionSubtitle.setTag((Object) null);

        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_have_question_label, 5);

        sViewsWithIds.put(R.id.iv_dropdown_arrow, 6);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCanSubmit(Boolean canSubmit) {
        this.canSubmit = canSubmit;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void applyCharLimit() {
        // maxLength defaults to 0, so until this runs any text longer than minLength counts as
        // over the limit and the submit button stays disabled.
        this.maxLength = 500;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int maxLength = this.maxLength;
        Boolean isButtonEnabled = this.canSubmit;
        int minLength = this.minLength;
        String text = this.text;
        // Mask 0x1d is bits 1, 4, 8 and 16; when none of them is set, the enabled state is not
        // recomputed.
        long tmpFlags = flags & 0x1dL;
        String counterText = null;
        boolean enabledWithinLimit = true;
        int length;
        boolean overMinLength;
        if (tmpFlags != 0L) {
            if ((flags & 0x18L) != 0L) {
                int textLength = text != null ? text.length() : 0;
                // For the text "abc" this formats char_counter with 3 and 500; the limit passed is
                // a fixed 500, not maxLength.
                counterText = this.questionSubtitle.getResources()
                        .getString(R.string.char_counter, Integer.valueOf(textLength), Integer.valueOf(500));
            }
            if (text != null) {
                length = text.length();
            } else {
                length = 0;
            }
            overMinLength = length > minLength;
            if (tmpFlags != 0L) {
                if (overMinLength) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
        } else {
            overMinLength = false;
            length = 0;
        }

        long bindingFlag = flags & 0x1dL;
        // Since bit 0x40 was just set whenever overMinLength is true, this reduces to length >
        // minLength and length <= maxLength. With minLength 0 and maxLength 500, null text gives
        // false, 10 characters give true and 501 give false.
        boolean isEnabled = bindingFlag != 0L && overMinLength
                ? (flags & 0x40L) == 0L || length > maxLength ? false : enabledWithinLimit
                : false;

        if (bindingFlag != 0L) {
            this.submitButton.setEnabled(isEnabled);
        }

        if ((flags & 0x12L) != 0L) {
            // Both views follow canSubmit through the adapter whenever bit 2 or a full rebind is
            // pending.
            ViewBindingAdapters.setVisible(this.submitButton, isButtonEnabled);
            ViewBindingAdapters.setVisible(this.questionInputLayout, isButtonEnabled);
        }

        if ((flags & 0x18L) != 0L) {
            TextBindingAdapter.setText(this.questionInput, text);
            TextBindingAdapter.setText(this.questionSubtitle, counterText);
        }

        if ((flags & 0x10L) != 0L) {
            // Attached only when bit 16 is set, as after invalidateAll, so updates limited to
            // other bits do not attach the watcher again.
            TextBindingAdapter.setTextWatcher(this.questionInput, this.questionFormCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, yet every mask in executeBindings includes it, so a full rebind
            // updates every view.
            this.mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Property id 16 here is separate from dirty bit 16; it routes to setCanSubmit, which sets
        // dirty bit 2.
        if (16 == variableId) {
            setCanSubmit((Boolean) variable);
            return true;
        }
        return false;
    }

    // Public so the text-change listener (ActionHandler) can schedule a rebind after it sets a field
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
