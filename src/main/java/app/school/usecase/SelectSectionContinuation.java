/*
 * Resume point for CurrentSectionUseCase.selectSection, which waits for the current school.
 * invokeSuspend keeps the awaited value in result, marks state and calls selectSection again with
 * this object.
 */
package app.school.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectSectionContinuation extends ContinuationImpl {
    public CurrentSectionUseCase owner;
    public Object result;
    public final CurrentSectionUseCase source;
    public int state;
    public long timestamp;

    public SelectSectionContinuation(CurrentSectionUseCase schoolSelector, Continuation continuation) {
        super(continuation);
        this.source = schoolSelector;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes 0L as the section id, so the resumed call does not receive the id the
        // first call was given.
        return this.source.selectSection(0L, this);
    }
}
