/*
 * Resume point for FetchCurrentSchoolUseCase.fetchCurrentSchoolBranding. The suspended call keeps
 * its progress in this object, and invokeSuspend calls that method again with this same object
 * once the awaited value arrives.
 */
package app.school.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCurrentSchoolContinuation extends ContinuationImpl {
    public FetchCurrentSchoolUseCase owner;
    public Object result;
    public final FetchCurrentSchoolUseCase source;
    public int state;

    public FetchCurrentSchoolContinuation(FetchCurrentSchoolUseCase fetchCurrentSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.source = fetchCurrentSchoolUseCase;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        // The re-entered call reads the awaited value from here.
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.fetchCurrentSchoolBranding(this);
    }
}
