/*
 * Suspended state for DeliveryIdFilter.emit; on resume it stores the incoming result and re-enters
 * emit, passing itself as the continuation.
 */
package app.chat.messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ChatDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeliveryIdFilter filter;

    public ChatDelegateContinuation(DeliveryIdFilter deliveryIdFilter, Continuation continuation) {
        super(continuation);
        filter = deliveryIdFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only bit 31, leaving the step number in label intact.
        label |= Integer.MIN_VALUE;
        return filter.emit(null, this);
    }
}
