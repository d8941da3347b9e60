package app.school.usecase;

import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class SyncContinuationS extends BaseContinuation {
    public InitializeSchoolsUseCase owner;
    public Object result;
    public final InitializeSchoolsUseCase source;
    public int state;

    public SyncContinuationS(InitializeSchoolsUseCase initializeSchoolsUseCase, Continuation continuation) {
        super(continuation);
        this.source = initializeSchoolsUseCase;
    }

    @Override
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.initialize(this);
    }
}
