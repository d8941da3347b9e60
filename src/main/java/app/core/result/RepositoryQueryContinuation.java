/*
 * Suspended state for StreamUseCases.loadPost; resuming stores the result and re-enters loadPost
 * with two nulls and this object as continuation.
 */
package app.core.result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryQueryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamUseCases useCases;

    public RepositoryQueryContinuation(StreamUseCases streamUseCases, Continuation continuation) {
        super(continuation);
        useCases = streamUseCases;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets bit 31 without touching the step number in the lower bits.
        label |= Integer.MIN_VALUE;
        return useCases.loadPost(null, null, this);
    }
}
