/*
 * Holds the state of a suspended BranchingCollector.emit call: invokeSuspend stores the resume
 * value in result, sets the sign bit of label, and calls emit again with a null value and this
 * object.
 */
package app.chat2;

import app.collect.BranchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class AwaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchingCollector invoker;

    public AwaitContinuation(BranchingCollector invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
