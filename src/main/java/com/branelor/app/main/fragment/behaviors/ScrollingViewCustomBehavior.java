/*
 * AppBarLayout scrolling behavior that, on each change of the view it depends on, looks for a
 * descendant of the scrolling child that carries a tag from a string resource. It then attaches a
 * scroll listener that receives that dependency view. A RecyclerView gets a RecyclerScrollListener
 * added to it. A NestedScrollView has its OnScrollChangeListener replaced with a
 * NestedScrollListener. lastScrollViewId remembers the last view handled, so the same view is not
 * wired again on every dependency change.
 */
package com.branelor.app.main.fragment.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;

import recycler.RecyclerScrollListener;

import scroll.NestedScrollListener;

public class ScrollingViewCustomBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Threshold in density-independent pixels, turned into real pixels in the constructor.
     */
    private static final float PX_THRESHOLD = 4;
    /**
     * PX_THRESHOLD times the screen density. For example, a density of 2.0 gives 8.0 pixels, and
     * 3.0 gives 12.0.
     */
    public final float scrollThreshold;
    /**
     * Holds -1 until a RecyclerView or NestedScrollView has been wired, and then holds that view's
     * id.
     */
    public int lastScrollViewId = -1;
    public final String scrollViewTag;

    public ScrollingViewCustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollThreshold = PX_THRESHOLD * context.getResources().getDisplayMetrics().density;
        // The tag is read from resources once, and findViewWithTag compares against it on every
        // dependency change.
        scrollViewTag = context.getString(R.string.tag_scrolling_view);
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The superclass still positions the child against the dependency before the listener
        // wiring below.
        super.onDependentViewChanged(parent, child, dependency);
        View scrollView = child.findViewWithTag(scrollViewTag);

        // Does nothing when no tagged view exists or when the tagged view has the same id as the
        // last one wired.
        if (scrollView != null && lastScrollViewId != scrollView.getId()) {
            if (scrollView instanceof RecyclerView) {
                // RecyclerView listeners are added, not replaced, so recording the id here is what
                // stops duplicate listeners from piling up.
                lastScrollViewId = scrollView.getId();
                ((RecyclerView) scrollView).addOnScrollListener(new RecyclerScrollListener(this, dependency));
            } else if (scrollView instanceof NestedScrollView) {
                // The id is recorded only for the two handled view types. A tagged view of any
                // other type is looked up again on the next change.
                lastScrollViewId = scrollView.getId();
                ((NestedScrollView) scrollView).setOnScrollChangeListener(
                        new NestedScrollListener(dependency)
                );
            }
        }

        // Always reports that the child's size or position did not change, whatever the superclass
        // call returned.
        return false;
    }
}
