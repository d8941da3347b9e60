package app.staff.databinding;

import android.view.View;

import androidx.databinding.r_2;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonBindingImpl extends ButtonBinding {

    public long mDirtyFlags = -1L;

    public ButtonBindingImpl(android.view.View view) {
        this(view, r_2.s(view, 1, null, null));
    }

    private ButtonBindingImpl(android.view.View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[0]);
        MaterialButton button = (MaterialButton) objArr[0];
        ((MaterialButton) button).setTag(null);
        view.setTag(R.id.dataBinding, this);
        p();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int textResId = this.mTextResId;

        if ((dirtyFlags & 3) != 0) {
            this.button.setText(textResId);
        }
    }
}
