/*
 * Binds a NewsItemModel to its list item view: the constructor maps the layout's views into slots,
 * clears their binding tags and marks everything dirty, and executeBindings later pushes the
 * item's description into the expandable text view when dirty bit 0 or 1 is set.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.ruralvista.R;

import app.notifications.model.NewsItemModel;

public final class ExpandableTextItemBindingImpl extends ExpandableTextItemBindingBase
{
    /**
     * Views found by id and their slot numbers; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_date, 2);
        ExpandableTextItemBindingImpl.sViewsWithIds.put(R.id.view_vertical_line, 3);
    }

    public ExpandableTextItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ExpandableTextItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView)bindings[2], (ExpandableTextView)bindings[1]);
        final TextView dateText = (TextView)bindings[2];
        final ExpandableTextView descriptionView = (ExpandableTextView)bindings[1];
        final View verticalLine = (View)bindings[3];
        // invalidateAll at the end of the constructor replaces this with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.descriptionView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Read and clear under the lock so an invalidation arriving mid-rebind stays pending for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NewsItemModel item = super.item;
        // Example: after invalidateAll the flags are 2, and 2 & 0x3 = 2, so the text is set even
        // when item is null.
        final long changed = dirtyFlags & 0x3L;
        final String description = changed != 0L && item != null ? item.description : null;
        if (changed != 0L) {
            this.descriptionView.setExpandableText(description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are dropped; 2 still passes the 0x3
            // mask.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
