/*
 * Suspended state for StateTransform.apply; resuming stores the delivered result and re-enters
 * apply with null and this object as the continuation.
 */
package app.chat.messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.dispatch.StateTransform;

public final class ChatRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateTransform transform;

    public ChatRepositoryContinuation(StateTransform stateTransform, Continuation continuation) {
        super(continuation);
        transform = stateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit, so label turns negative while its lower
        // bits stay unchanged.
        label |= Integer.MIN_VALUE;
        return transform.apply(null, this);
    }
}
