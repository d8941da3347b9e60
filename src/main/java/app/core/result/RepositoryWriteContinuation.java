/*
 * Suspended state for ClickHandler.handle; on resume it records the delivered result and calls
 * handle again with null and itself.
 */
package app.core.result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.database.queries.ClickHandler;

public final class RepositoryWriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClickHandler handler;

    public RepositoryWriteContinuation(ClickHandler clickHandler, Continuation continuation) {
        super(continuation);
        handler = clickHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR with Integer.MIN_VALUE flags bit 31 and leaves the rest of label intact.
        label |= Integer.MIN_VALUE;
        return handler.handle(null, this);
    }
}
