/*
 * Resumes a suspended call into NotificationRepository.subscribeToGroup through the kotlin
 * ContinuationImpl base, which calls invokeSuspend when the step finishes.
 */
package app.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchByIdAndFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationRepository service;

    public FetchByIdAndFilterContinuation(NotificationRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resumed value, sets the sign bit of label, then re-enters with 0L, null and
        // this.
        this.label |= Integer.MIN_VALUE;
        return this.service.subscribeToGroup(0L, null, this);
    }
}
