/*
 * Serves as the continuation for CoroutineRepository.fetch. On resume, invokeSuspend stores the
 * incoming value in result, sets label's sign bit and calls fetch again with this object, passing
 * null for the other three arguments. This class does not read the other public fields.
 */
package coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import store.ResultStore;

public final class SuspendingContinuationA extends ContinuationImpl {

    public Object savedState;

    public Object savedValue;

    public String firstText;

    public String secondText;

    public ResultStore resultStore;

    public Object result;

    public final CoroutineRepository repository;

    public int label;

    public SuspendingContinuationA(CoroutineRepository coroutineRepository, Continuation continuation) {
        super(continuation);
        this.repository = coroutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call in the state machine.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever fetch returns, either its result or the coroutine suspension marker.
        return this.repository.fetch(null, null, null, this);
    }
}
