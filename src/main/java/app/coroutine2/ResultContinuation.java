package app.coroutine2;

import app.session2.LoadParams;

import jr.d_2;

import lr.c_2;

public final class ResultContinuation extends c_2 {
    public AssignmentRepositoryHolder delegate;
    public LoadParams holder;
    public int label;
    public Object result;
    public int flags;
    public final AssignmentRepositoryHolder invoker;

    public ResultContinuation(AssignmentRepositoryHolder invoker, d_2 completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
