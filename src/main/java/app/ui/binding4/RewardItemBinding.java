/*
 * Binds one reward row. The constructor maps three ids plus the root into a four-slot array,
 * passes the icon, name and value views to RewardItemLayoutBinding, clears the root
 * ConstraintLayout's tag, registers itself on the view and marks itself dirty. invalidateAll,
 * hasPendingBindings and executeBindings share the dirtyFlags word under the instance lock, and
 * executeBindings writes no view.
 */
package app.ui.binding4;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public final class RewardItemBinding extends RewardItemLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivRewardIcon, 1);
        viewIdMap.put(R.id.tvRewardName, 2);
        viewIdMap.put(R.id.tvRewardValue, 3);
    }

    public RewardItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private RewardItemBinding(View view, Object[] views) {
        // Slots 1, 2 and 3 (ivRewardIcon, tvRewardName, tvRewardValue) map in order to the icon,
        // name and value fields.
        super(null, view, (AppCompatImageView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true. This binding uses 4, and
            // executeBindings resets it to 0.
            dirtyFlags = 4L;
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
