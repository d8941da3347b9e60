package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioOptionImpl extends RadioOptionBinding {
    public long dirtyFlags = -1L;

    public RadioOptionImpl(View view) {
        super(null, view, (MaterialRadioButton) ViewDataBinding.s(view, 1, null, null)[0]);
        this.radioButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        p();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
