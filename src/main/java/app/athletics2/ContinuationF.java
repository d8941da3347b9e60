package app.athletics2;

import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class ContinuationF extends BaseContinuation {
    public AthleticsScoreRepository owner;
    public Object result;
    public final AthleticsScoreRepository source;
    public int state;

    public ContinuationF(AthleticsScoreRepository athleticsScoreRepository, Continuation continuation) {
        super(continuation);
        this.source = athleticsScoreRepository;
    }

    @Override
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.fetchScoreSchedules(0, 0, 0L, null, null, this);
    }
}
