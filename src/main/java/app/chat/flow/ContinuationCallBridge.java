/*
 * Continuation for ActionHandler.sendRequest. It holds the resumed value and a state word between
 * suspensions and re-enters sendRequest with itself when resumed.
 */
package app.chat.flow;

import app.di.ActionHandler;

import kotlin.coroutines.Continuation;
public final class ContinuationCallBridge extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public Object value;
    public final ActionHandler owner;

    public ContinuationCallBridge(ActionHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The top bit of state is set, with its lower bits kept, before sendRequest is re-entered
        // with null and this continuation.
        this.state |= Integer.MIN_VALUE;
        return owner.sendRequest(null, this);
    }
}
