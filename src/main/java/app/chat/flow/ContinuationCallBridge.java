package app.chat.flow;

import app.di.ActionHandler;

import kotlin.coroutines.Continuation;
public final class ContinuationCallBridge extends lr.c_2 {
    public int state;
    public Object value;
    public final ActionHandler owner;

    public ContinuationCallBridge(ActionHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.sendRequest(null, this);
    }
}
