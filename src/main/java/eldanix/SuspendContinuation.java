/*
 * Continuation object for EldaNixSource.load. It keeps the LoadParams, a saved source and int, the
 * state index and the last result between suspensions.
 */
package eldanix;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.suspend.EldaNixSource;

import androidx.paging.PagingSource.LoadParams;

public final class SuspendContinuation extends ContinuationImpl {

    public EldaNixSource savedSource;

    public int savedInt;

    public int index;
    public final EldaNixSource owner;

    public Object result;

    public LoadParams flowCollector;

    public SuspendContinuation(EldaNixSource eldaNixSource, Continuation continuation) {
        super(continuation);
        this.owner = eldaNixSource;
    }

    @Override
    public final Object invokeSuspend(Object firstResult) {
        int previous = this.index;
        this.result = firstResult;
        // The sign bit tells load that it is being resumed
        this.index = (previous |= Integer.MIN_VALUE);
        // Resuming re-runs load with this continuation. The params argument is null, so the
        // LoadParams kept in flowCollector are what remain available across the suspension.
        return owner.load(null, this);
    }
}
