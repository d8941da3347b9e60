/*
 * Suspended state of SetDefaultSchoolUseCase.setDefaultSchool: state holds its resume label,
 * result the value it resumes with, and invokeSuspend calls that method again with this object
 * passed back in.
 */
package app.school.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetDefaultSchoolContinuation extends ContinuationImpl {
    public SetDefaultSchoolUseCase owner;
    public Object result;
    public final SetDefaultSchoolUseCase source;
    public int state;
    public long timestamp;

    public SetDefaultSchoolContinuation(SetDefaultSchoolUseCase setDefaultSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.source = setDefaultSchoolUseCase;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        // The value or failure the awaited call resumed with, kept for the use case to read on
        // re-entry.
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.setDefaultSchool(0L, this);
    }
}
