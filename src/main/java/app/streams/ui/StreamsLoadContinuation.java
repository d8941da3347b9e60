package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsFragment;

import ju.y_2;

import wr.l0_2;

public final class StreamsLoadContinuation extends lr.h_2 implements rr.p_2 {
    public Object scope;
    public final StreamsFragment fragment;

    public StreamsLoadContinuation(StreamsFragment fragment, jr.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final jr.d_2 h(Object iv, jr.d_2 completion) {
        StreamsLoadContinuation continuation = new StreamsLoadContinuation(fragment, completion);
        continuation.scope = iv;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        StreamsLoadContinuation continuation = (StreamsLoadContinuation) h((y_2) scope, (jr.d_2) obj);
        fr.l_2 unit = fr.l_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kr.a_2 state = kr.a_2.COROUTINE_SUSPENDED;
        uo.g_2.d0(result);
        y_2 scope = (y_2) this.scope;
        StreamsFragment tmpStreamsFragment = fragment;
        l0_2.x(scope, null, 0, new StreamsFlowCoroutine(tmpStreamsFragment, null), 3);
        l0_2.x(scope, null, 0, new StreamsLoadStateCoroutine(tmpStreamsFragment, null), 3);
        return fr.l_2.a;
    }
}
