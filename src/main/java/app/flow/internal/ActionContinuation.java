package app.flow.internal;

import jr.d_2;
import lr.c_2;

public final class ActionContinuation extends c_2 {
    public final RepositoryPagingSource pagingSource;
    public Object result;
    public int label;

    public ActionContinuation(RepositoryPagingSource pagingSource, d_2 completion) {
        this.pagingSource = pagingSource;
        super(completion);
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
