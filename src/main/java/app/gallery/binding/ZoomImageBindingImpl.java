package app.gallery.binding;

import android.view.View;

import androidx.databinding.r_2;

import com.branelor.ruralvista.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ZoomImageBindingImpl extends ZoomImageBinding {

    public long dirtyFlags;

    public ZoomImageBindingImpl(View root) {
        super(null, root, (ZoomageView) r_2.s(root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.zoomImage.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        p();
    }

    @Override
    public boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void p() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        F();
    }
}
