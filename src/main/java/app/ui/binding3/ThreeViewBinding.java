/*
 * Binds a layout spanning several root views to two labels and a separator, and tags every root
 * with the binding. It declares no variables or observed fields, so rebinding only clears the
 * dirty flag that invalidateAll sets.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

public final class ThreeViewBinding extends ThreeViewBindingBase {

    public long mDirtyFlags;

    public ThreeViewBinding(View[] views) {
        // mapBindings scans all the root views into three slots from their binding tags, since no
        // id map is given.
        this(views, ViewDataBinding.mapBindings(null, views, 3, null, null));
    }

    // The bindings are mapped once, before the base constructor runs
    private ThreeViewBinding(View[] views, Object[] bindings) {
        // The first root becomes the binding's root, so an empty array fails here. Slot 2 is
        // primaryLabel, slot 1 is secondaryLabel and slot 0 is separatorView.
        super((Object) null, views[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (View) bindings[0]);
        this.mDirtyFlags = -1L;

        primaryLabel.setTag((Object) null);

        secondaryLabel.setTag((Object) null);

        separatorView.setTag((Object) null);

        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
