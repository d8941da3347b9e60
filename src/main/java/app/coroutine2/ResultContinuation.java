package app.coroutine2;

import androidx.paging.PagingSource.LoadParams;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public AssignmentRepositoryHolder delegate;
    public LoadParams holder;
    public int label;
    public Object result;
    public int flags;
    public final AssignmentRepositoryHolder invoker;

    public ResultContinuation(AssignmentRepositoryHolder invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
