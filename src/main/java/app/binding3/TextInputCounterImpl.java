/*
 * Binds a text question with an optional length limit, after mapping eleven view slots into
 * TextInputBinding's fields. On each bind it fills the input with the item's answer text, caps its
 * length, toggles the input layout's character counter, and sets the label and error texts.
 * invalidateAll writes dirty bit 4, which passes the data mask 5 and also attaches refreshCallback
 * as the text watcher. Dirty bits are snapshotted and cleared under the instance lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.ActionHandler;
import app.form.OptionItem;

import com.branelor.ruralvista.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;

public final class TextInputCounterImpl extends TextInputBinding {
    public static final SparseIntArray sViewIds;
    /**
     * Passed to TextBindingAdapter.setTextWatcher on binds where bit 4 is set; built with the
     * arguments 20 and this binding.
     */
    public final ActionHandler refreshCallback = new ActionHandler(20, this);
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.required_field_label, 6);
        sparseIntArray.put(R.id.sectionIndicatorView, 7);
        sparseIntArray.put(R.id.questionsCounter, 8);
        sparseIntArray.put(R.id.divider3, 9);
        sparseIntArray.put(R.id.phone_title_label, 10);
    }

    public TextInputCounterImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewIds));
    }

    private TextInputCounterImpl(View view, Object[] bindings) {
        // bindingComponent goes last. divider receives required_field_label (slot 6), counterView
        // receives questionsCounter (slot 8), inputEditText takes slot 5 and inputLayout slot 4.
        super(view, (View) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[8],
                (ConstraintLayout) bindings[1],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], null);
        this.container.setTag(null);
        this.inputEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean hasLimit;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OptionItem optionItem = this.item;
        String id = null;
        String title = null;
        boolean selected = false;
        String answerText = null;
        int maxLength = 0;
        int limit = 0;
        if ((flags & 5) != 0) {
            if (optionItem != null) {
                id = optionItem.errorText;
                title = optionItem.title;
                selected = optionItem.showError;
                limit = optionItem.limit;
                answerText = optionItem.answerText;
            }
            // A limit of zero or below counts as no limit.
            hasLimit = limit > 0;
            if ((flags & 5) != 0) {
                if (hasLimit) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }
        } else {
            hasLimit = false;
        }
        boolean limited = hasLimit;
        if ((flags & 5) != 0) {
            // Example: limit 150 gives maxLength 150; limit 0 gives Integer.MAX_VALUE, so the
            // input length is effectively uncapped.
            if (limited) {
                maxLength = limit;
            } else {
                maxLength = Integer.MAX_VALUE;
            }
        }
        if ((flags & 5) != 0) {
            TextBindingAdapter.setMaxLength(this.inputEditText, maxLength);
            TextBindingAdapter.setText(this.inputEditText, answerText);
            // With limit 150 the counter is enabled against 150; with limit 0 it is disabled while
            // its maximum is still set to 0.
            this.inputLayout.setCounterEnabled(hasLimit);
            this.inputLayout.setCounterMaxLength(limit);
            TextBindingAdapter.setText(this.labelView, title);
            // showText receives the item's showError flag and errorText, held in the locals
            // selected and id.
            TextBindingAdapter.showText(this.hintView, selected, id);
        }
        // Bit 4 comes from invalidateAll, so the watcher is attached on the constructor's first
        // bind and again after each later invalidateAll.
        if ((flags & 4) != 0) {
            TextBindingAdapter.setTextWatcher(this.inputEditText, this.refreshCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
