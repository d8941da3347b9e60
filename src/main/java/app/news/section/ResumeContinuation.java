/*
 * Resumes a suspended NewsPageLoader.fetchNewsPage call; the kotlin ContinuationImpl base calls
 * invokeSuspend with the step's result.
 */
package app.news.section;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public NewsPageLoader delegate;
    public Long count;
    public Object result;
    public int index;
    public int retries;
    public int label;
    public final NewsPageLoader body;

    public ResumeContinuation(NewsPageLoader body, Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result, sets the sign bit of label, then re-enters with null, 0, 0 and this.
        this.label |= Integer.MIN_VALUE;
        return this.body.fetchNewsPage(null, 0, 0, this);
    }
}
