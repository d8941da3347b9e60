/*
 * Continuation object for ZalteTecSource.load, holding the LoadParams, a saved source and int, the
 * state index and the latest result across a suspension.
 */
package zaltetec;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.resume.ZalteTecSource;

import androidx.paging.PagingSource.LoadParams;

public final class SuspendContinuation extends ContinuationImpl {

    public ZalteTecSource savedSource;

    public int savedInt;

    public int index;
    public final ZalteTecSource owner;

    public Object result;

    public LoadParams flowCollector;

    public SuspendContinuation(ZalteTecSource zalteTecSource, Continuation continuation) {
        super(continuation);
        this.owner = zalteTecSource;
    }

    @Override
    public final Object invokeSuspend(Object firstResult) {
        int previous = this.index;
        this.result = firstResult;
        // The sign bit tells load that it is being resumed
        this.index = (previous |= Integer.MIN_VALUE);
        // Resumption calls load again with null params and this object, so the params stored in
        // flowCollector are the copy that remains available.
        return owner.load(null, this);
    }
}
