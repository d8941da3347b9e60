package app.school.usecase;

import androidx.recyclerview.widget.j_2;
import coroutines.Continuation;
import coroutines.impl.BaseContinuation;

public final class SyncContinuationX extends BaseContinuation {
    public Object result;
    public final j_2 source;
    public int state;

    public SyncContinuationX(j_2 recyclerHelper, Continuation continuation) {
        super(continuation);
        this.source = recyclerHelper;
    }

    @Override
    public final Object resume(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.j(null, this);
    }
}
