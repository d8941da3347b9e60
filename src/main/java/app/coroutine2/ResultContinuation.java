/*
 * Holds the state of a suspended FormsPagingSource.load call. invokeSuspend stores the resume
 * value in result, sets the sign bit of flags rather than of label, and re-enters load with null
 * params and this object. delegate, holder and label are left as they were.
 */
package app.coroutine2;

import androidx.paging.PagingSource.LoadParams;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public FormsPagingSource delegate;
    public LoadParams holder;
    public int label;
    public Object result;
    public int flags;
    public final FormsPagingSource invoker;

    public ResultContinuation(FormsPagingSource invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.invoker.load(null, this);
    }
}
