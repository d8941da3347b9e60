package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ContainerBindingBase;

public final class ContainerBinding extends ContainerBindingBase {

    public long dirtyFlags;


    public ContainerBinding(View view) {
        this(view, androidx.databinding.r_2.s(view, 1, null, null));
    }


    private ContainerBinding(View view, Object[] bindings) {
        super(view, null);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        p();
    }


    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        F();
    }


    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean B(int index, int state, Object object) {
        return false;
    }


    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
