package coroutine.state;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.dispatch.StateTransform;

public final class SuspendingContinuationE extends ContinuationImpl {

    public Object result;

    public int label;

    public final StateTransform transform;

    public SuspendingContinuationE(StateTransform stateTransform, Continuation continuation) {
        this.transform = stateTransform;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call in the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.transform.emit(null, this);
    }
}
