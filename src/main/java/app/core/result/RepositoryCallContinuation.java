/*
 * Suspended state for GetClassworkUseCase.getClasswork; resuming stores the result and calls
 * getClasswork again with null, null, 0 and this object.
 */
package app.core.result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.database.queries.GetClassworkUseCase;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetClassworkUseCase useCase;

    public RepositoryCallContinuation(GetClassworkUseCase getClassworkUseCase, Continuation continuation) {
        super(continuation);
        useCase = getClassworkUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping the lower bits of label as they were.
        label |= Integer.MIN_VALUE;
        return useCase.getClasswork(null, null, 0, this);
    }
}
