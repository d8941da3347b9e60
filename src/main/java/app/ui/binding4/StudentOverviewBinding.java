/*
 * Binds the student overview screen. The constructor maps fourteen ids plus the root into a
 * fifteen-slot array, passes nine views to StudentOverviewLayoutBinding, clears the root's tag
 * through the inherited refreshLayout field, registers itself on the view and marks itself dirty.
 * The root in slot 0 is a SwipeRefreshLayout and is itself one of the stored fields.
 * executeBindings only clears dirtyFlags under the instance lock, and no variables are accepted.
 */
package app.ui.binding4;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.WaitListProgress;

public final class StudentOverviewBinding extends StudentOverviewLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.clAllData, 1);
        viewIdMap.put(R.id.studentOverviewCard, 2);
        viewIdMap.put(R.id.ivAvatar, 3);
        viewIdMap.put(R.id.studentName, 4);
        viewIdMap.put(R.id.divider, 5);
        viewIdMap.put(R.id.totalPointsLabel, 6);
        viewIdMap.put(R.id.studentTotalPoints, 7);
        viewIdMap.put(R.id.cvRedeemableRewards, 8);
        viewIdMap.put(R.id.redeemableRewardsTitle, 9);
        viewIdMap.put(R.id.rvRewards, 10);
        viewIdMap.put(R.id.clNoData, 11);
        viewIdMap.put(R.id.tvTitleNoData, 12);
        viewIdMap.put(R.id.tvNoData, 13);
        viewIdMap.put(R.id.wlpLoadingOverview, 14);
    }

    public StudentOverviewBinding(View view) {
        // Fifteen slots cover the fourteen ids up to slot 14 plus the root in slot 0.
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, viewIdMap));
    }

    private StudentOverviewBinding(View view, Object[] views) {
        // Fields map to ids as follows: rootLayout gets clAllData (slot 1), contentLayout gets
        // clNoData (slot 11), overviewCard gets cvRedeemableRewards (slot 8), avatar gets
        // ivAvatar, rewardsList gets rvRewards, refreshLayout gets the root (slot 0), studentName
        // and totalPoints get their text views, and loadingProgress gets wlpLoadingOverview.
        super(null, view, (ConstraintLayout) views[1], (ConstraintLayout) views[11], (CardView) views[8], (ImageView) views[3], (RecyclerView) views[10], (SwipeRefreshLayout) views[0], (AppCompatTextView) views[4], (AppCompatTextView) views[7], (WaitListProgress) views[14]);
        View divider = (View) views[5];
        CardView studentOverviewCard = (CardView) views[2];
        AppCompatTextView redeemableRewardsTitle = (AppCompatTextView) views[9];
        AppCompatTextView totalPointsLabel = (AppCompatTextView) views[6];
        AppCompatTextView tvNoData = (AppCompatTextView) views[13];
        AppCompatTextView tvTitleNoData = (AppCompatTextView) views[12];
        // This works only because super has already assigned refreshLayout from views[0], so it
        // clears the root's tag just as the other bindings do with views[0] directly.
        refreshLayout.setTag(null);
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
