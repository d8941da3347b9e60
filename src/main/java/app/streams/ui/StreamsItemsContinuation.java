/*
 * A two-argument suspend lambda that receives a list of stream items. If the list has at least one
 * element it tells StreamsViewModel to cancel its pending requests; an empty list leaves them
 * running.
 */
package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsViewModel;

import java.util.List;

public final class StreamsItemsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object items;
    public final StreamsViewModel model;

    public StreamsItemsContinuation(StreamsViewModel model, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object iv, kotlin.coroutines.Continuation completion) {
        StreamsItemsContinuation continuation = new StreamsItemsContinuation(model, completion);
        continuation.items = iv;
        return continuation;
    }

    /**
     * Builds a fresh instance holding the list, runs its body at once with Unit and returns Unit;
     * a non-List first argument fails the cast here.
     */
    @Override
    public final Object invoke(Object items, Object obj) {
        StreamsItemsContinuation continuation = (StreamsItemsContinuation) create((List) items, (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure.
        kotlin.ResultKt.throwOnFailure(result);
        List items = (List) this.items;
        if (!items.isEmpty()) {
            model.cancelPendingRequests();
        }
        return kotlin.Unit.INSTANCE;
    }
}
