package app.listing;

import app.core.ValueSource;

import continuations.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends BaseContinuation {
    public final AfterLoadAction owner;
    public Object result;
    public int labelBits;
    public ValueSource request;
    public AfterLoadAction step;

    public FlowContinuation(AfterLoadAction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        result = value;
        // flag the call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return owner.loadAfterPage((ValueSource) null, this);
    }
}
