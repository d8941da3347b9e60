package app.flow.internal;

import app.dispatch.TransformFlow;
import androidx.paging.PagingSource.LoadParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import mu.h_2;
import mu.i_2;

public final class CollectorWrapper implements h_2 {
    public final h_2 collector;
    public final int index;
    public final RepositoryPagingSource pagingSource;
    public final LoadParams loadParams;

    public CollectorWrapper(TransformFlow upstream, RepositoryPagingSource pagingSource, int index, LoadParams loadParams) {
        this.collector = upstream;
        this.pagingSource = pagingSource;
        this.index = index;
        this.loadParams = loadParams;
    }

    @Override
    public Object c(i_2 downstream, Continuation continuation) {
        Object result = this.collector.c(new PageLoader(downstream, this.pagingSource, this.index, this.loadParams), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
