/*
 * A continuation for ActionHandler.resolveState: when resumed, it keeps the result and re-enters
 * resolveState with itself, which reads result and state to carry on.
 */
package app.chat.usecase;

import app.di.ActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveStateContinuation extends ContinuationImpl {
    public Object result;
    public final ActionHandler source;
    /**
     * Written here and by resolveState; the sign bit marks a resumed call.
     */
    public int state;

    public ResolveStateContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.source = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.resolveState(null, this);
    }
}
