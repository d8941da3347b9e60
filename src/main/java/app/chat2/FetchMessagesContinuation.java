/*
 * Holds the state of a suspended FetchMessagesInvoker.emit call. invokeSuspend stores the resume
 * value in data, sets the sign bit of label, and calls emit again with a null value and this
 * object; the ValueSource field result is not touched here.
 */
package app.chat2;

import app.core.ValueSource;
import app.fetching.FetchMessagesInvoker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class FetchMessagesContinuation extends ContinuationImpl {
    public ValueSource result;
    public Object data;
    public int label;
    public final FetchMessagesInvoker invoker;

    public FetchMessagesContinuation(FetchMessagesInvoker invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
