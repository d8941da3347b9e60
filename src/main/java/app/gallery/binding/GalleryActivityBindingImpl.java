/*
 * Builds the gallery binding from an inflated view. mapBindings fills a 5-slot array by view id,
 * the slots are handed to the base class, and the root is tagged with this binding. No fields are
 * observed and no expressions run, so a rebind only clears dirtyFlags.
 */
package app.gallery.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.ruralvista.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GalleryActivityBindingImpl extends GalleryActivityBinding {

    /**
     * Slot 0, the root coordinator, is not in this map; slots 1 to 4 are found by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_gallery_counter, 2);
        sViewsWithIds.put(R.id.vp_gallery_activity, 3);
        sViewsWithIds.put(R.id.fab_gallery_activity_close, 4);
    }

    public long dirtyFlags;

    public GalleryActivityBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // The views are looked up once and then handed to the base constructor.
    private GalleryActivityBindingImpl(View root, Object[] bindings) {
        super(null, root, (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[4],
                (TextView) bindings[2], (ViewPager2) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        // -1 marks everything dirty; invalidateAll then resets it to 1 and requests a rebind.
        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update, so a rebind only clears the flags and hasPendingBindings
        // becomes false.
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
