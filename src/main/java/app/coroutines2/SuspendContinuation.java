package app.coroutines2;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends lr.c_2 {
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
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSectionScores(null, 0, 0, this);
    }
}
