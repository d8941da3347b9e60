/*
 * Resume point for InitializeSchoolsUseCase.initialize. The state and result fields carry the
 * call's progress and the value it waited for, and invokeSuspend restarts initialize with this
 * object.
 */
package app.school.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeSchoolsContinuation extends ContinuationImpl {
    public InitializeSchoolsUseCase owner;
    public Object result;
    public final InitializeSchoolsUseCase source;
    public int state;

    public InitializeSchoolsContinuation(InitializeSchoolsUseCase initializeSchoolsUseCase, Continuation continuation) {
        super(continuation);
        this.source = initializeSchoolsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Passing this object back, rather than a new one, lets initialize go on from where it
        // stopped.
        return this.source.initialize(this);
    }
}
