/*
 * CoordinatorLayout behavior that shrinks an ExtendedFloatingActionButton while content is
 * scrolled down and extends it when content is scrolled back up. It declares a layout dependency
 * on any FrameLayout sibling. It accepts only nested scrolls along the vertical axis alone, and
 * then reacts in onNestedScroll to how far the scrolling view actually moved vertically.
 */
package com.branelor.app.main.fragment.behaviors;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * A no-argument constructor lets the behavior be created in code and attached to layout
     * params.
     */
    public ScrollAwareFABBehavior() {}

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View view, View dependency) {
        // The cast is not used for the result, but it throws ClassCastException if the behavior is
        // attached to anything other than an ExtendedFloatingActionButton.
        ExtendedFloatingActionButton child = (ExtendedFloatingActionButton) view;
        return dependency instanceof FrameLayout;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) child;
        // The axes are compared for equality, so a nested scroll that reports both axes at once is
        // declined and no onNestedScroll calls follow for it.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) child;
        super.onNestedScroll(coordinatorLayout, button, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Uses the consumed distance, not the unconsumed distance. For example, dyConsumed 12
        // shrinks the button, -8 extends it, and 0 leaves it as it is.
        if (dyConsumed > 0) {
            button.shrink();
        } else if (dyConsumed < 0) {
            button.extend();
        }
    }

    /**
     * Constructor with attributes, needed when the behavior is named in layout XML.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet set) {
        super(context, set);
    }
}
