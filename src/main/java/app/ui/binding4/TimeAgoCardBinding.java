/*
 * Binds a card that pairs a TimeAgo view with two text views. The constructor maps three ids plus
 * the root CardView into a four-slot array, passes slots 1 to 3 to TimeAgoLayoutBinding, clears
 * the root's tag, registers itself on the view and marks itself dirty. The only state is
 * dirtyFlags, guarded by the instance lock, and executeBindings clears it without touching a view.
 */
package app.ui.binding4;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;

public final class TimeAgoCardBinding extends TimeAgoLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.timeStamp, 1);
        viewIdMap.put(R.id.tvEarnedPoints, 2);
        viewIdMap.put(R.id.tvIncentiveTitle, 3);
    }

    public TimeAgoCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private TimeAgoCardBinding(View view, Object[] views) {
        // tvEarnedPoints (slot 2) becomes primaryText and tvIncentiveTitle (slot 3) becomes
        // secondaryText, so the points text is the primary one.
        super(null, view, (TimeAgo) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
        ((CardView) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int change) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
