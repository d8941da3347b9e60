/*
 * Continuation frame for MappingCollector.emit that keeps the resumed value in result and the
 * call's progress in state. When resumed, it calls emit again with itself as the continuation.
 */
package app.school.usecase;

import app.flow.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationH extends ContinuationImpl {
    public Object result;
    public final MappingCollector source;
    public int state;

    public SyncContinuationH(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
