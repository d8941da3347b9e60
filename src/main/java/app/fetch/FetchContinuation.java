/*
 * Resumes a suspended NotificationRepository.registerDevice call; the ContinuationImpl base calls
 * invokeSuspend with the result of the step.
 */
package app.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public NotificationRepository owner;
    public Object result;
    public int label;
    public final NotificationRepository service;

    public FetchContinuation(NotificationRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the resumed value, sets the sign bit of label, then re-enters with three nulls and
        // this.
        this.label |= Integer.MIN_VALUE;
        return this.service.registerDevice(null, null, null, this);
    }
}
