/*
 * Holds nine views of the student overview screen as final public fields, assigned once by
 * StudentOverviewBinding's constructor with no observable fields registered. The swipe-refresh
 * root is stored as refreshLayout, and rootLayout and contentLayout are two separate
 * ConstraintLayouts.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.WaitListProgress;

public abstract class StudentOverviewLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Receives the clNoData view, not the clAllData one that rootLayout holds.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Receives cvRedeemableRewards; the studentOverviewCard view is not stored in this field.
     */
    public final CardView overviewCard;
    /**
     * Declared as ImageView rather than an AppCompat type, so the subclass casts slot 3 to
     * ImageView.
     */
    public final ImageView avatar;
    public final RecyclerView rewardsList;
    /**
     * Holds slot 0 of the mapped array, which is the root of the layout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView studentName;
    public final AppCompatTextView totalPoints;
    public final WaitListProgress loadingProgress;

    public StudentOverviewLayoutBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ConstraintLayout contentLayout, CardView overviewCard, ImageView avatar, RecyclerView rewardsList, SwipeRefreshLayout refreshLayout, AppCompatTextView studentName, AppCompatTextView totalPoints, WaitListProgress loadingProgress) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.overviewCard = overviewCard;
        this.avatar = avatar;
        this.rewardsList = rewardsList;
        this.refreshLayout = refreshLayout;
        this.studentName = studentName;
        this.totalPoints = totalPoints;
        this.loadingProgress = loadingProgress;
    }
}
