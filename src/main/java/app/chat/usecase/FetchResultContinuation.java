package app.chat.usecase;

import app.di.ActionHandler;
import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class FetchResultContinuation extends BaseContinuation {
    public Object result;
    public final ActionHandler source;
    public int state;

    public FetchResultContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.source = actionHandler;
    }

    @Override // coroutines.impl.BaseContinuation
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.fetchParticipant(null, null, false, this);
    }
}
