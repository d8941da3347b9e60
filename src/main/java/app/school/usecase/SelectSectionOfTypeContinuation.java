/*
 * Suspended state of CurrentSectionUseCase.selectSectionOfType: state holds its resume label,
 * result holds the value it resumes with, and invokeSuspend calls that method again with this
 * object passed back in.
 */
package app.school.usecase;

import app.school.model.FeedType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectSectionOfTypeContinuation extends ContinuationImpl {
    public FeedType kind;
    public CurrentSectionUseCase owner;
    public Object result;
    public final CurrentSectionUseCase source;
    public int state;

    public SelectSectionOfTypeContinuation(CurrentSectionUseCase schoolSelector, Continuation continuation) {
        super(continuation);
        this.source = schoolSelector;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        // The value or failure the awaited call resumed with, kept for the use case to read when
        // it is re-entered.
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.selectSectionOfType(null, this);
    }
}
