/*
 * Holds the suspended state of a call to StateTransform.emit. On resume it saves the resumed value
 * in result, sets the sign bit of label and calls emit again with itself, so the call can continue
 * where it stopped.
 */
package app.auth.flows;

import app.dispatch.StateTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TermsOfUseContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateTransform source;

    public TermsOfUseContinuation(StateTransform term, Continuation continuation) {
        super(continuation);
        this.source = term;
    }

    @Override
    public final Object invokeSuspend(Object term) {
        this.result = term;
        // Flags this continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
