package app.streams.ui;

import app.flow.MappingCollector;

public final class ServiceContinuation extends lr.c_2 {
    public final MappingCollector service;

    public ServiceContinuation(MappingCollector service, jr.d_2 completion) {
        super(completion);
        this.service = service;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object k(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return service.emit(null, this);
    }
}
