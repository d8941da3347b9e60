/*
 * Holds the suspended state for SectionEventsUseCase.loadEvents. invokeSuspend stores the resumed
 * value in result, sets the sign bit of stateBits, and calls loadEvents again with null and zero
 * arguments plus itself. Any other data loadEvents needs on that call must therefore come from
 * this object's fields.
 */
package app.events.usecases;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamsContinuation extends ContinuationImpl {
    public String key;
    public int count;
    public SectionEventsUseCase source;
    public Long timestamp;
    public int page;
    public final SectionEventsUseCase owner;

    public StreamsContinuation(SectionEventsUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return owner.loadEvents(null, null, 0, 0, this);
    }
}
