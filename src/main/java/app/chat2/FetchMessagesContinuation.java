package app.chat2;

import app.core.ValueSource;
import app.fetching.FetchMessagesInvoker;

import jr.d_2;

import lr.c_2;

public final class FetchMessagesContinuation extends c_2 {
    public ValueSource result;
    public Object data;
    public int label;
    public final FetchMessagesInvoker invoker;

    public FetchMessagesContinuation(FetchMessagesInvoker invoker, d_2 completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object k(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
