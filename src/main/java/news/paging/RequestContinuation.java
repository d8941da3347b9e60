/*
 * Keeps the suspended state of NewsArticlePagingSource.load: the LoadParams, an int count and the
 * label survive in its fields, and invokeSuspend records the outcome and calls load again with the
 * saved params and this frame.
 */
package news.paging;

import androidx.paging.PagingSource.LoadParams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RequestContinuation extends ContinuationImpl {
    public final NewsArticlePagingSource owner;
    public LoadParams request;
    public Object result;
    public int labelBits;
    public int count;
    public NewsArticlePagingSource step;

    public RequestContinuation(NewsArticlePagingSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        result = value;
        // flag the call as a resumption
        labelBits |= Integer.MIN_VALUE;
        return owner.load(request, this);
    }
}
