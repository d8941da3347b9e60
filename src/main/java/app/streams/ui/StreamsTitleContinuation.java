package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsFragment;

public final class StreamsTitleContinuation extends lr.h_2 implements rr.p_2 {
    public Object title;
    public final StreamsFragment fragment;

    public StreamsTitleContinuation(StreamsFragment fragment, jr.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final jr.d_2 h(Object iv, jr.d_2 completion) {
        StreamsTitleContinuation continuation = new StreamsTitleContinuation(fragment, completion);
        continuation.title = iv;
        return continuation;
    }

    @Override
    public final Object invoke(Object str, Object obj) {
        StreamsTitleContinuation continuation = (StreamsTitleContinuation) h((String) str, (jr.d_2) obj);
        fr.l_2 unit = fr.l_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kr.a_2 state = kr.a_2.COROUTINE_SUSPENDED;
        uo.g_2.d0(result);
        String title = (String) this.title;
        StreamsFragment.bindingOf(fragment).titleText.setText(title);
        return fr.l_2.a;
    }
}
