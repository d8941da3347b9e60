/*
 * Serves as the continuation for CoroutineRepository.fetchById. On resume, invokeSuspend stores
 * the incoming value in result, sets label's sign bit and calls fetchById again with 0 and this
 * object. This class does not read savedState, itemStore or savedId.
 */
package coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import store.ItemStore;

public final class SuspendingContinuationD extends ContinuationImpl {

    public Object savedState;

    public ItemStore itemStore;

    public long savedId;

    public Object result;

    public final CoroutineRepository repository;

    public int label;

    public SuspendingContinuationD(CoroutineRepository coroutineRepository, Continuation continuation) {
        super(continuation);
        this.repository = coroutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call in the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchById(0L, this);
    }
}
