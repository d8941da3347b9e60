package app.events.usecases;

import jr.d_2;

public final class StreamsContinuation extends lr.c_2 {
    public String key;
    public int count;
    public SectionEventsUseCase source;
    public Long timestamp;
    public int page;
    public final SectionEventsUseCase owner;

    public StreamsContinuation(SectionEventsUseCase owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object k(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return owner.loadEvents(null, null, 0, 0, this);
    }
}
