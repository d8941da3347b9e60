package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsViewModel;

import java.util.List;

public final class StreamsItemsContinuation extends lr.h_2 implements rr.p_2 {
    public Object items;
    public final StreamsViewModel model;

    public StreamsItemsContinuation(StreamsViewModel model, jr.d_2 completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final jr.d_2 h(Object iv, jr.d_2 completion) {
        StreamsItemsContinuation continuation = new StreamsItemsContinuation(model, completion);
        continuation.items = iv;
        return continuation;
    }

    @Override
    public final Object invoke(Object items, Object obj) {
        StreamsItemsContinuation continuation = (StreamsItemsContinuation) h((List) items, (jr.d_2) obj);
        fr.l_2 unit = fr.l_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kr.a_2 state = kr.a_2.COROUTINE_SUSPENDED;
        uo.g_2.d0(result);
        List items = (List) this.items;
        if (!items.isEmpty()) {
            model.cancelPendingRequests();
        }
        return fr.l_2.a;
    }
}
