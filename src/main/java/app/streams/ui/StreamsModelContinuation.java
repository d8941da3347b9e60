/*
 * Resumes StreamsViewModel.hasNoActiveSubscription: invokeSuspend saves the incoming value in
 * result, sets the sign bit of stateBits and calls that method again with this object.
 */
package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsViewModel;

public final class StreamsModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StreamsViewModel model;

    public StreamsModelContinuation(StreamsViewModel model, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return model.hasNoActiveSubscription(this);
    }
}
