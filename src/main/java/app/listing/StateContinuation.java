package app.listing;

import app.core.ValueSource;

import app.session2.LoadResponse;

import continuations.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends BaseContinuation {
    public final InitialLoadAction owner;
    public Object result;
    public int labelBits;
    public ValueSource request;
    public InitialLoadAction step;
    public LoadResponse response;

    public StateContinuation(InitialLoadAction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        result = value;
        // flag the call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return owner.loadInitialPage((ValueSource) null, this);
    }
}
