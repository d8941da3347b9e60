package app.school.usecase;

import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class SyncContinuationO extends BaseContinuation {
    public SetDefaultSchoolUseCase owner;
    public Object result;
    public final SetDefaultSchoolUseCase source;
    public int state;
    public long timestamp;

    public SyncContinuationO(SetDefaultSchoolUseCase setDefaultSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.source = setDefaultSchoolUseCase;
    }

    @Override
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.setDefaultSchool(0L, this);
    }
}
