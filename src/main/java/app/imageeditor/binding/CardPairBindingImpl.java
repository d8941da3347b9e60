/*
 * Binds a layout holding a title and two cards, with no variables or expressions to evaluate. The
 * constructor collects the inflated views with mapBindings, passes slots 2 and 3 to the base class
 * as the two cards, tags the root with this binding and schedules a first bind. executeBindings
 * only swaps the dirty flags for zero under the lock, so a bind changes no view.
 */
package app.imageeditor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.card.MaterialCardView;

/**
 * CardPairBinding implementation.
 */
public final class CardPairBindingImpl extends CardPairBinding {

    /**
     * Ids without binding expressions, each mapped to its slot in the array that mapBindings
     * returns.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.openCamera, 2);
        viewsWithIds.put(R.id.openGallery, 3);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first bind.
     */
    public long dirtyFlags = -1L;

    public CardPairBindingImpl(View view) {
        // Four slots: the root at 0 plus the three ids registered above.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds));
    }

    private CardPairBindingImpl(View view, Object[] objects) {
        super(null, view, (MaterialCardView) objects[2],
                (MaterialCardView) objects[3]);
        TextView titleView = (TextView) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int field) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }


    @Override
    protected final void executeBindings() {
        // Track dirty state synchronously
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
