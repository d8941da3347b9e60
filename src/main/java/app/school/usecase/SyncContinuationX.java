package app.school.usecase;

import androidx.recyclerview.widget.j_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationX extends ContinuationImpl {
    public Object result;
    public final j_2 source;
    public int state;

    public SyncContinuationX(j_2 recyclerHelper, Continuation continuation) {
        super(continuation);
        this.source = recyclerHelper;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.j(null, this);
    }
}
