package app.coroutines;

import kotlin.coroutines.Continuation;

import app.dispatch.StateTransform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation implementation used for managing suspending states.
 */
public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateTransform dispatcher;

    /**
     * Initializes a new instance of the SuspendingContinuation.
     *
     * @param dispatcher Transformation logic for the coroutine state machine.
     * @param continuation The base continuation to delegate the control flow.
     */
    public SuspendingContinuation(StateTransform dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    /**
     * Resumes the coroutine using the provided result.
     *
     * @param result The result to pass to the suspended coroutine.
     * @return Transformed state or result after the transformation logic.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return dispatcher.transform(null, this);
    }
}
