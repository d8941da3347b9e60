/*
 * Resumes a suspended call into BadgeRepositoryImpl.subscribeToSocket by passing this continuation
 * back to it. It extends the kotlin ContinuationImpl base, whose coroutine machinery calls
 * invokeSuspend with the result of the suspended step.
 */
package app.badges.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public BadgeRepositoryImpl delegate;
    public Object savedValue;
    public kotlinx.coroutines.CoroutineScope scope;
    public Object result;
    public int label;
    public final BadgeRepositoryImpl body;

    public SuspendCallContinuation(BadgeRepositoryImpl body, Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is kept in result and label gets its sign bit set before
        // subscribeToSocket is re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.body.subscribeToSocket(null, this);
    }
}
