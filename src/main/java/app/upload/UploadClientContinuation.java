/*
 * Resumes a suspended call to h on an m3_2 client; the kotlin ContinuationImpl base calls
 * invokeSuspend with the step's result.
 */
package app.upload;

import com.google.android.gms.internal.measurement.m3_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadClientContinuation extends ContinuationImpl {
    public Object cachedSuffix;
    public int suffixCacheHits;
    public final m3_2 client;

    public UploadClientContinuation(m3_2 client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.cachedSuffix = obj;
        // cachedSuffix receives the resumed value and suffixCacheHits gets its sign bit set before
        // h is re-entered.
        this.suffixCacheHits |= Integer.MIN_VALUE;
        return this.client.h(this);
    }
}
