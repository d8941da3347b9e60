/*
 * Keeps the suspended state of InitialLoadAction.emit across suspensions, including a saved
 * ValueSource and the paging LoadInitialCallback; on resumption invokeSuspend stores the outcome
 * and calls emit again with a null argument and this frame.
 */
package app.listing;

import app.core.ValueSource;

import androidx.paging.PageKeyedDataSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public final InitialLoadAction owner;
    public Object result;
    public int labelBits;
    public ValueSource request;
    public InitialLoadAction step;
    public PageKeyedDataSource.LoadInitialCallback response;

    public StateContinuation(InitialLoadAction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        result = value;
        // flag the call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return owner.emit((ValueSource) null, this);
    }
}
