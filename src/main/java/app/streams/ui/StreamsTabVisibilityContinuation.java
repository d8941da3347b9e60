package app.streams.ui;

import android.view.View;

import com.branelor.rooms.streams.ui.StreamsFragment;

public final class StreamsTabVisibilityContinuation extends lr.h_2 implements rr.p_2 {
    public boolean visible;
    public final StreamsFragment fragment;

    public StreamsTabVisibilityContinuation(StreamsFragment fragment, jr.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final jr.d_2 h(Object iv, jr.d_2 completion) {
        StreamsTabVisibilityContinuation continuation = new StreamsTabVisibilityContinuation(fragment, completion);
        continuation.visible = ((Boolean) iv).booleanValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object visible, Object obj) {
        StreamsTabVisibilityContinuation continuation = (StreamsTabVisibilityContinuation) h(Boolean.valueOf(((Boolean) visible).booleanValue()), (jr.d_2) obj);
        fr.l_2 unit = fr.l_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        View view;
        kr.a_2 state = kr.a_2.COROUTINE_SUSPENDED;
        uo.g_2.d0(result);
        boolean visible = this.visible;
        com.google.android.material.tabs.b_2 tab = StreamsFragment.bindingOf(fragment).tabLayout.i(2);
        if (tab != null) {
            view = tab.g;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(visible ? 0 : 8);
        }
        return fr.l_2.a;
    }
}
