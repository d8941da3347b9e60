/*
 * Resumes MappingCollector.emit: invokeSuspend saves the incoming value in result, sets the sign
 * bit of stateBits and calls emit again with a null value and this object.
 */
package app.streams.ui;

import app.flow.MappingCollector;

public final class ServiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector service;

    public ServiceContinuation(MappingCollector service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return service.emit(null, this);
    }
}
