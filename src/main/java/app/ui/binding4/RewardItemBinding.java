package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.ruralvista.R.ViewIds;

public final class RewardItemBinding extends RewardItemLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.ivRewardIcon, 1);
        viewIdMap.put(ViewIds.tvRewardName, 2);
        viewIdMap.put(ViewIds.tvRewardValue, 3);
    }

    public RewardItemBinding(View view) {
        this(view, r_2.s(view, 4, null, viewIdMap));
    }

    private RewardItemBinding(View view, Object[] views) {
        super(null, view, (AppCompatImageView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 4L;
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
