package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.ruralvista.R;

public final class EmptyStateBinding extends HomeBindingBase {
    public long dirtyFlags = -1L;

    public EmptyStateBinding(View root) {
        final Object[] bindings = androidx.databinding.r_2.s(root, 1, null, null);
        super(root, null);
        final ConstraintLayout root0 = (ConstraintLayout) bindings[0];
        root0.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            long j = dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
