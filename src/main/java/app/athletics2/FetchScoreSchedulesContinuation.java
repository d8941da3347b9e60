/*
 * Carries the suspended state of AthleticsScoreRepository.fetchScoreSchedules between suspensions:
 * result keeps the value it is resumed with and state its progress, and invokeSuspend re-enters
 * the method with this object as the continuation.
 */
package app.athletics2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchScoreSchedulesContinuation extends ContinuationImpl {
    public AthleticsScoreRepository owner;
    public Object result;
    public final AthleticsScoreRepository source;
    public int state;

    public FetchScoreSchedulesContinuation(AthleticsScoreRepository athleticsScoreRepository, Continuation continuation) {
        super(continuation);
        this.source = athleticsScoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Zeros and null fill the other parameters; OR-ing in the sign bit keeps the lower bits,
        // so a state of 1 becomes 0x80000001.
        return this.source.fetchScoreSchedules(0, 0, 0L, null, null, this);
    }
}
