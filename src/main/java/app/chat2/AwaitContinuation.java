package app.chat2;

import app.collect.BranchingCollector;

import jr.d_2;

import lr.c_2;

public final class AwaitContinuation extends c_2 {
    public Object result;
    public int label;
    public final BranchingCollector invoker;

    public AwaitContinuation(BranchingCollector invoker, d_2 completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
