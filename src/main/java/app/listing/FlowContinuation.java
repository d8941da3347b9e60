/*
 * Keeps the suspended state of AfterLoadAction.emit between resumptions: the result, the label and
 * saved locals live in its fields, and invokeSuspend re-enters emit with a null argument and this
 * frame.
 */
package app.listing;

import app.core.ValueSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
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
        return owner.emit((ValueSource) null, this);
    }
}
