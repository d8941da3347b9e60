package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsViewModel;

public final class StreamsModelContinuation extends lr.c_2 {
    public final StreamsViewModel model;

    public StreamsModelContinuation(StreamsViewModel model, jr.d_2 completion) {
        super(completion);
        this.model = model;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object k(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return model.hasNoActiveSubscription(this);
    }
}
