package app.school.usecase;

import app.collect.BranchingCollector;
import coroutines.Continuation;
import coroutines.impl.BaseContinuation;
import flow.Collector;

public final class SyncContinuationB extends BaseContinuation {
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
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
