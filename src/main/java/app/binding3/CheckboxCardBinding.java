/*
 * Binds one answer option to a checkbox inside a card, setting its checked state from isSelected
 * and its label from title. The constructor maps two views, clears their tags and calls
 * invalidateAll, which schedules executeBindings through requestRebind.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.AnswerOption;

import com.branelor.ruralvista.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;

public final class CheckboxCardBinding extends ChoiceItemBinding {
    /**
     * Overwritten with 4 by the constructor's invalidateAll before the first bind.
     */
    public long dirtyFlags = -1L;

    public CheckboxCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private CheckboxCardBinding(View view, Object[] bindings) {
        super(null, view, (MaterialCheckBox) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AnswerOption answerOption = item;
        boolean selected = false;
        String title = null;
        // After invalidateAll, 4 & 5 = 4, so this branch runs; a null option leaves the box
        // unchecked with a null title.
        if ((flags & 5L) != 0 && answerOption != null) {
            selected = answerOption.isSelected;
            title = answerOption.title;
        }
        if ((flags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, selected);
            TextBindingAdapter.setText(checkBox, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every variable id, so item is read straight from its field when bindings
     * execute.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
