/*
 * Coroutine continuation for RepositoryPagingSource.load. It keeps the source, the last resumed
 * value and a state label, and on resumption calls load again with itself so the suspended call
 * can continue.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public final RepositoryPagingSource pagingSource;
    public Object result;
    public int label;

    public ActionContinuation(RepositoryPagingSource pagingSource, Continuation completion) {
        super(completion);
        this.pagingSource = pagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the usual Kotlin coroutine signal that the call is a
        // resumption with an existing continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
