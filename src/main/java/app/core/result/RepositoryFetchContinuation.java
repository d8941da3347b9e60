/*
 * Suspended state for StreamUseCases.updateParticipants; resuming records the result and calls
 * updateParticipants again with two nulls and this continuation.
 */
package app.core.result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    public Object result;
    public final StreamUseCases useCases;
    public int label;

    public RepositoryFetchContinuation(StreamUseCases streamUseCases, Continuation continuation) {
        super(continuation);
        useCases = streamUseCases;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only bit 31 changes, so label turns negative.
        label |= Integer.MIN_VALUE;
        return useCases.updateParticipants(null, null, this);
    }
}
