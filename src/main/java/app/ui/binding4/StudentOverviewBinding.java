package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.ruralvista.R.ViewIds;

public final class StudentOverviewBinding extends StudentOverviewLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.clAllData, 1);
        viewIdMap.put(ViewIds.studentOverviewCard, 2);
        viewIdMap.put(ViewIds.ivAvatar, 3);
        viewIdMap.put(ViewIds.studentName, 4);
        viewIdMap.put(ViewIds.divider, 5);
        viewIdMap.put(ViewIds.totalPointsLabel, 6);
        viewIdMap.put(ViewIds.studentTotalPoints, 7);
        viewIdMap.put(ViewIds.cvRedeemableRewards, 8);
        viewIdMap.put(ViewIds.redeemableRewardsTitle, 9);
        viewIdMap.put(ViewIds.rvRewards, 10);
        viewIdMap.put(ViewIds.clNoData, 11);
        viewIdMap.put(ViewIds.tvTitleNoData, 12);
        viewIdMap.put(ViewIds.tvNoData, 13);
        viewIdMap.put(ViewIds.wlpLoadingOverview, 14);
    }

    public StudentOverviewBinding(View view) {
        this(view, r_2.s(view, 15, null, viewIdMap));
    }

    private StudentOverviewBinding(View view, Object[] views) {
        super(null, view, (ConstraintLayout) views[1], (ConstraintLayout) views[11], (CardView) views[8], (ImageView) views[3], (RecyclerView) views[10], (SwipeRefreshLayout) views[0], (AppCompatTextView) views[4], (AppCompatTextView) views[7], (WaitListProgress) views[14]);
        View divider = (View) views[5];
        CardView studentOverviewCard = (CardView) views[2];
        AppCompatTextView redeemableRewardsTitle = (AppCompatTextView) views[9];
        AppCompatTextView totalPointsLabel = (AppCompatTextView) views[6];
        AppCompatTextView tvNoData = (AppCompatTextView) views[13];
        AppCompatTextView tvTitleNoData = (AppCompatTextView) views[12];
        refreshLayout.setTag(null);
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
