/*
 * Keeps the suspended state of SectionDiningFetcher.fetchDining: two Integer fields and a Long
 * timestamp hold values across the suspension, and invokeSuspend records the outcome and re-enters
 * fetchDining with three null arguments and this frame.
 */
package section.dining;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class TimedStepContinuation extends ContinuationImpl {

    public final SectionDiningFetcher owner;
    public Object result;
    public int labelBits;
    public Integer first;
    public SectionDiningFetcher step;
    public Integer second;
    public Long timestamp;

    public TimedStepContinuation(SectionDiningFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        result = value;
        // flag the call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return owner.fetchDining(null, null, null, this);
    }
}
