/*
 * Continuation for SubscriptionSync.refreshSubscriptions. It stores the resumed result and
 * re-enters that method with itself.
 */
package app.chat.flow;

import kotlin.coroutines.Continuation;
public final class ContinuationOwnerBridge extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public Object value;
    public final SubscriptionSync owner;
    /**
     * invokeSuspend writes the resumed result here; this class never writes value.
     */
    public Object result;

    public ContinuationOwnerBridge(SubscriptionSync owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The top bit of state is set before the re-entry, with the lower bits left as they were.
        return owner.refreshSubscriptions(this);
    }
}
