/*
 * Resumes a suspended call to x on a k_2 source through the kotlin ContinuationImpl base.
 */
package app.upload;

import app.database.queries.k_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadSourceContinuation extends ContinuationImpl {
    public Object cachedSuffix;
    public int suffixCacheHits;
    public final k_2 source;

    public UploadSourceContinuation(k_2 source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.cachedSuffix = obj;
        // cachedSuffix holds the resumed value, and suffixCacheHits gets its sign bit set before x
        // is called again.
        this.suffixCacheHits |= Integer.MIN_VALUE;
        return this.source.x(this);
    }
}
