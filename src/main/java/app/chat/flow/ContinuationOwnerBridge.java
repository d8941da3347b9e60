package app.chat.flow;

import jr.d_2;

public final class ContinuationOwnerBridge extends lr.c_2 {
    public int state;
    public Object value;
    public final SubscriptionSync owner;
    public Object result;

    public ContinuationOwnerBridge(SubscriptionSync owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.refreshSubscriptions(this);
    }
}
