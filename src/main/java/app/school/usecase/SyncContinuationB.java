/*
 * Continuation frame for the suspending BranchingCollector.collect call. Besides result and state,
 * it has public session and timestamp fields that collect can keep across a suspension. When
 * resumed, it calls collect again and passes itself as the continuation.
 */
package app.school.usecase;

import app.collect.BranchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.Collector;

public final class SyncContinuationB extends ContinuationImpl {
    public Collector session;
    public Object result;
    public final BranchingCollector source;
    public int state;
    public long timestamp;

    public SyncContinuationB(BranchingCollector branchingCollector, Continuation continuation) {
        super(continuation);
        this.source = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
