/*
 * Flow that forwards collection to an upstream TransformFlow. It wraps each downstream collector
 * in a new PageLoader that also receives the paging source, an index and the load parameters.
 * Because every collect call builds its own PageLoader, separate collections do not share a
 * wrapper instance.
 */
package app.flow.internal;

import app.dispatch.TransformFlow;
import androidx.paging.PagingSource.LoadParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements Flow {
    public final Flow collector;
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
    public Object collect(FlowCollector downstream, Continuation continuation) {
        Object result = this.collector.collect(new PageLoader(downstream, this.pagingSource, this.index, this.loadParams), continuation);
        // Passes the suspension marker through unchanged so the caller suspends too; any other
        // result means collection finished and is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
