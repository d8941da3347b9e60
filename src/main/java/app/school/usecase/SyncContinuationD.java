package app.school.usecase;

import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class SyncContinuationD extends BaseContinuation {
    public CurrentSchoolUseCase owner;
    public Object result;
    public final CurrentSchoolUseCase source;
    public int state;
    public long timestamp;

    public SyncContinuationD(CurrentSchoolUseCase currentSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.source = currentSchoolUseCase;
    }

    @Override
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.selectSchool(0L, this);
    }
}
