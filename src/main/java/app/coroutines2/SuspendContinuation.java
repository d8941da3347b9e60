/*
 * Saves the state of a suspended loadLiveFeedPage call on its SectionScoresLoader: the resume
 * result, a step label and saved locals. Resuming re-enters that method with this object.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SectionScoresLoader savedLoader;
    public int savedFirstInt;
    public int savedSecondInt;
    public Long savedLong;
    public final SectionScoresLoader owner;

    public SuspendContinuation(SectionScoresLoader sectionScoresLoader, Continuation continuation) {
        super(continuation);
        this.owner = sectionScoresLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits that hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLiveFeedPage(null, 0, 0, this);
    }
}
