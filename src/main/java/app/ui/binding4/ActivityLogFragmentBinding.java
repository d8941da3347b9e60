package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.ruralvista.R.ViewIds;

public final class ActivityLogFragmentBinding extends ActivityLogLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.clData, 1);
        viewIdMap.put(ViewIds.tvEmptyActivityLog, 2);
        viewIdMap.put(ViewIds.rvActivityLog, 3);
        viewIdMap.put(ViewIds.tvNoMoreActivitiesToShow, 4);
        viewIdMap.put(ViewIds.wlpProgressList, 5);
    }

    public ActivityLogFragmentBinding(View view) {
        this(view, r_2.s(view, 6, null, viewIdMap));
    }

    private ActivityLogFragmentBinding(View view, Object[] views) {
        super(null, view, (ConstraintLayout) views[1], (RecyclerView) views[3], (AppCompatTextView) views[2], (AppCompatTextView) views[4], (WaitListProgress) views[5]);
        ((NestedScrollView) views[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean B(int localFieldId, int change, Object obj) {
        return false;
    }
}
