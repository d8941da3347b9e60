package app.flow.internal;

import app.dispatch.StateTransform;
import jr.d_2;
import lr.c_2;

public final class StoreContinuation extends c_2 {
    public final StateTransform transform;
    public Object result;
    public int label;

    public StoreContinuation(StateTransform stateTransform, d_2 completion) {
        this.transform = stateTransform;
        super(completion);
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.transform.a(null, this);
    }
}
