/*
 * Binds the activity-log layout. The constructor finds six views by id through the library's
 * mapBindings, hands five of them to the ActivityLogLayoutBinding fields, registers itself on the
 * root view and marks itself dirty. The only state is the dirtyFlags word, which is guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it
 * without writing to any view.
 */
package app.ui.binding4;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;

public final class ActivityLogFragmentBinding extends ActivityLogLayoutBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not listed
     * here, and the constructor casts it as the root NestedScrollView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.clData, 1);
        viewIdMap.put(R.id.tvEmptyActivityLog, 2);
        viewIdMap.put(R.id.rvActivityLog, 3);
        viewIdMap.put(R.id.tvNoMoreActivitiesToShow, 4);
        viewIdMap.put(R.id.wlpProgressList, 5);
    }

    public ActivityLogFragmentBinding(View view) {
        // The count 6 must exceed the largest slot in viewIdMap (5), because mapBindings fills an
        // array of this length and slot 0 holds the root.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private ActivityLogFragmentBinding(View view, Object[] views) {
        // Slot numbers do not follow argument order. Slot 1 (clData) becomes rootLayout, slot 3
        // the list, slot 2 the empty text, slot 4 the no-more text and slot 5 the progress view.
        super(null, view, (ConstraintLayout) views[1], (RecyclerView) views[3], (AppCompatTextView) views[2], (AppCompatTextView) views[4], (WaitListProgress) views[5]);
        ((NestedScrollView) views[0]).setTag(null);
        // Lets the data binding library find this binding again from its root view.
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
        // Returns false because the superclass was given zero observable fields, so no field
        // change can concern this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
