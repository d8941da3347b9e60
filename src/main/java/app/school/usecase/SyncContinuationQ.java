package app.school.usecase;

import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class SyncContinuationQ extends BaseContinuation {
    public FetchCurrentSchoolUseCase owner;
    public Object result;
    public final FetchCurrentSchoolUseCase source;
    public int state;

    public SyncContinuationQ(FetchCurrentSchoolUseCase fetchCurrentSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.source = fetchCurrentSchoolUseCase;
    }

    @Override
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.fetchCurrentSchool(this);
    }
}
