/*
 * Resume point for CurrentSchoolUseCase.selectSchool. invokeSuspend keeps the awaited value in
 * result, marks state and calls selectSchool again with this continuation.
 */
package app.school.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectSchoolContinuation extends ContinuationImpl {
    public CurrentSchoolUseCase owner;
    public Object result;
    public final CurrentSchoolUseCase source;
    public int state;
    public long timestamp;

    public SelectSchoolContinuation(CurrentSchoolUseCase currentSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.source = currentSchoolUseCase;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes 0L as the school id, so the resumed call does not receive the id the
        // first call was given.
        return this.source.selectSchool(0L, this);
    }
}
