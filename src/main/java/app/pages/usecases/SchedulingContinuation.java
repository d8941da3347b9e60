/*
 * Holds the suspended state for PagesUseCase.loadPages. On resumption, invokeSuspend stores the
 * incoming value in result, sets the sign bit of stateBits and re-enters loadPages with this
 * object, whose source and delay fields outlive the suspension.
 */
package app.pages.usecases;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SchedulingContinuation extends ContinuationImpl {
    public PagesUseCase source;
    public long delay;
    public final PagesUseCase owner;

    public SchedulingContinuation(PagesUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return owner.loadPages(this);
    }
}
