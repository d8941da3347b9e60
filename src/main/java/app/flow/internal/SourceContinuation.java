/*
 * Continuation holding a PageLoader. On resumption it stores the resumed value, sets the sign bit
 * of label to mark a resumption, and calls the loader's method a with a null first argument and
 * itself.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public final PageLoader loader;
    public Object result;
    public int label;

    public SourceContinuation(PageLoader pageLoader, Continuation completion) {
        super(completion);
        this.loader = pageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.a(null, this);
    }
}
