/*
 * Serves as the continuation for CoroutineRepository.fetchByIds. On resume, invokeSuspend stores
 * the incoming value in result, sets label's sign bit and calls fetchByIds with two zero ids and
 * this object. This class does not read savedState, itemStore, firstId or secondId.
 */
package coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import store.ItemStore;

public final class SuspendingContinuationG extends ContinuationImpl {

    public Object savedState;

    public ItemStore itemStore;

    public long firstId;

    public long secondId;

    public Object result;

    public final CoroutineRepository repository;

    public int label;

    public SuspendingContinuationG(CoroutineRepository coroutineRepository, Continuation continuation) {
        super(continuation);
        this.repository = coroutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call in the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchByIds(0L, 0L, this);
    }
}
