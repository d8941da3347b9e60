/*
 * A suspend lambda that receives a Boolean and shows or hides the third tab of the StreamsFragment
 * tab layout to match it.
 */
package app.streams.ui;

import android.view.View;

import com.branelor.rooms.streams.ui.StreamsFragment;

public final class StreamsTabVisibilityContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public boolean visible;
    public final StreamsFragment fragment;

    public StreamsTabVisibilityContinuation(StreamsFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object iv, kotlin.coroutines.Continuation completion) {
        StreamsTabVisibilityContinuation continuation = new StreamsTabVisibilityContinuation(fragment, completion);
        continuation.visible = ((Boolean) iv).booleanValue();
        return continuation;
    }

    /**
     * The argument is unboxed and reboxed before create, so a null or non-Boolean value throws
     * here rather than in the body.
     */
    @Override
    public final Object invoke(Object visible, Object obj) {
        StreamsTabVisibilityContinuation continuation = (StreamsTabVisibilityContinuation) create(Boolean.valueOf(((Boolean) visible).booleanValue()), (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        View view;
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean visible = this.visible;
        // Index 2 is the third tab. getTabAt returns null when the layout has fewer tabs, and the
        // tab's view may also be null; in either case the checks below skip the update.
        com.google.android.material.tabs.TabLayout.Tab tab = StreamsFragment.bindingOf(fragment).tabLayout.getTabAt(2);
        if (tab != null) {
            view = tab.view;
        } else {
            view = null;
        }
        if (view != null) {
            // For example, false sets GONE, which removes the tab from the layout without leaving
            // a gap, while true restores VISIBLE.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
