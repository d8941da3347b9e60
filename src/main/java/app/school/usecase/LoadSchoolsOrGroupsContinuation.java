/*
 * Resume point for SchoolsOrGroupsUseCase.load. invokeSuspend stores the value the call was
 * waiting for, marks state, and calls load again with this continuation.
 */
package app.school.usecase;

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSchoolsOrGroupsContinuation extends ContinuationImpl {
    public Object result;
    public final SchoolsOrGroupsUseCase source;
    public int state;

    public LoadSchoolsOrGroupsContinuation(SchoolsOrGroupsUseCase source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object dataContinuation) {
        this.result = dataContinuation;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The same object is passed each time, so the progress saved in state and result carries
        // over into the new call.
        return this.source.load(this);
    }
}
