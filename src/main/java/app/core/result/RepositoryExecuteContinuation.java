/*
 * Suspended state for DatabaseQueries.execute; on resume it keeps the incoming result in result
 * and calls execute again with null, null, 0 and itself.
 */
package app.core.result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import queries.DatabaseQueries;

public final class RepositoryExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DatabaseQueries queries;

    public RepositoryExecuteContinuation(DatabaseQueries databaseQueries, Continuation continuation) {
        super(continuation);
        queries = databaseQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit set, lower bits of label unchanged.
        label |= Integer.MIN_VALUE;
        return queries.execute(null, null, 0, this);
    }
}
