package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R.ViewIds;

public final class TimeAgoCardBinding extends TimeAgoLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.timeStamp, 1);
        viewIdMap.put(ViewIds.tvEarnedPoints, 2);
        viewIdMap.put(ViewIds.tvIncentiveTitle, 3);
    }

    public TimeAgoCardBinding(View view) {
        this(view, r_2.s(view, 4, null, viewIdMap));
    }

    private TimeAgoCardBinding(View view, Object[] views) {
        super(null, view, (TimeAgo) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
        ((CardView) views[0]).setTag(null);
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
