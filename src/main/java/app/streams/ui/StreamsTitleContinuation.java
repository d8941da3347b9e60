/*
 * A suspend lambda that receives a title string and writes it into the titleText view of the
 * StreamsFragment binding.
 */
package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsFragment;

public final class StreamsTitleContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object title;
    public final StreamsFragment fragment;

    public StreamsTitleContinuation(StreamsFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object iv, kotlin.coroutines.Continuation completion) {
        StreamsTitleContinuation continuation = new StreamsTitleContinuation(fragment, completion);
        continuation.title = iv;
        return continuation;
    }

    @Override
    public final Object invoke(Object str, Object obj) {
        // Creates a fresh instance holding the title, runs its body immediately with Unit and
        // returns Unit; a non-String argument fails the cast.
        StreamsTitleContinuation continuation = (StreamsTitleContinuation) create((String) str, (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, instead of touching the view.
        kotlin.ResultKt.throwOnFailure(result);
        String title = (String) this.title;
        StreamsFragment.bindingOf(fragment).titleText.setText(title);
        return kotlin.Unit.INSTANCE;
    }
}
