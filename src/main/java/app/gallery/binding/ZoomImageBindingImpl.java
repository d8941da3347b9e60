/*
 * Binds a layout whose root is itself the zoomable image; no data is bound, so a rebind only
 * clears dirtyFlags.
 */
package app.gallery.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ZoomImageBindingImpl extends ZoomImageBinding {

    public long dirtyFlags;

    public ZoomImageBindingImpl(View root) {
        // One slot is mapped and slot 0 is the root, so the root view is cast to ZoomageView.
        super(null, root, (ZoomageView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.zoomImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and schedules the first rebind, which does nothing but clear
        // them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
