/*
 * Continuation that keeps the state of a suspended StateTransform.emit call. When resumed, it
 * records the value and calls emit again, passing null and itself.
 */
package app.auth.flows;

import app.dispatch.StateTransform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoginSuspendAwaiterD extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateTransform owner;

    public LoginSuspendAwaiterD(StateTransform StateTransform, Continuation Continuation) {
        super(Continuation);
        this.owner = StateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed value and re-enter the suspending call.
        this.result = obj;
        // Sets the sign bit of label while leaving the lower bits free for the step count.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
