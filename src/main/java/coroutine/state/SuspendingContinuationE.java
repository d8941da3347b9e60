/*
 * Serves as the continuation for StateTransform.emit. On resume, invokeSuspend keeps the incoming
 * value in result, sets label's sign bit and calls emit again with a null value and this object.
 * It holds no other state besides its transform.
 */
package coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.dispatch.StateTransform;

public final class SuspendingContinuationE extends ContinuationImpl {

    public Object result;

    public int label;

    public final StateTransform transform;

    public SuspendingContinuationE(StateTransform stateTransform, Continuation continuation) {
        super(continuation);
        this.transform = stateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call in the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.transform.emit(null, this);
    }
}
