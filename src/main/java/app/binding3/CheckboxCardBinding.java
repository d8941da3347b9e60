package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.AnswerOption;

import com.branelor.ruralvista.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import checkbinding.CheckBindingAdapters;
import textbinding.TextBindingAdapter;

public final class CheckboxCardBinding extends ChoiceItemBinding {
    public long dirtyFlags = -1L;

    public CheckboxCardBinding(View view) {
        this(view, ViewDataBinding.s(view, 2, null, null));
    }

    private CheckboxCardBinding(View view, Object[] bindings) {
        super(null, view, (MaterialCheckBox) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        p();
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AnswerOption answerOption = item;
        boolean selected = false;
        String title = null;
        if ((flags & 5L) != 0 && answerOption != null) {
            selected = answerOption.isSelected;
            title = answerOption.title;
        }
        if ((flags & 5) != 0) {
            CheckBindingAdapters.setChecked(checkBox, selected);
            TextBindingAdapter.setText(checkBox, title);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
