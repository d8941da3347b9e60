/*
 * Continuation holding a StateTransform. On resumption it records the resumed value, sets the sign
 * bit of label as the coroutine resumption marker, and calls the transform's method a with a null
 * first argument and itself.
 */
package app.flow.internal;

import app.dispatch.StateTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public final StateTransform transform;
    public Object result;
    public int label;

    public StoreContinuation(StateTransform stateTransform, Continuation completion) {
        super(completion);
        this.transform = stateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.transform.a(null, this);
    }
}
