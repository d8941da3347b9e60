/*
 * Keeps the suspended state of CurrentDiningFetcher.fetchCurrentDining, which takes no arguments,
 * so only the result, the label and an owner reference are saved; invokeSuspend records the
 * outcome and re-enters the method with this frame.
 */
package section.dining;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationImpl {

    public final CurrentDiningFetcher owner;
    public Object result;
    public int labelBits;
    public CurrentDiningFetcher step;

    public StepContinuation(CurrentDiningFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        result = value;
        // flag the call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return owner.fetchCurrentDining(this);
    }
}
