/*
 * Holds the five views of the activity-log layout as final public fields, filled once by the
 * subclass constructor and registered with ViewDataBinding with no observable fields.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;

public abstract class ActivityLogLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView activityList;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView noMoreText;
    public final WaitListProgress loadingProgress;

    public ActivityLogLayoutBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RecyclerView activityList, AppCompatTextView emptyText, AppCompatTextView noMoreText, WaitListProgress loadingProgress) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches the
        // subclass returning false from onFieldChange.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.activityList = activityList;
        this.emptyText = emptyText;
        this.noMoreText = noMoreText;
        this.loadingProgress = loadingProgress;
    }
}
