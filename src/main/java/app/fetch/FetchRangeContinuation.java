/*
 * Resumes a suspended NotificationRepository.unsubscribeFromGroup call; the ContinuationImpl base
 * calls invokeSuspend with the step's result.
 */
package app.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationRepository service;

    public FetchRangeContinuation(NotificationRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps that value, sets label's sign bit, and re-enters with 0L, 0L and this.
        this.label |= Integer.MIN_VALUE;
        return this.service.unsubscribeFromGroup(0L, 0L, this);
    }
}
