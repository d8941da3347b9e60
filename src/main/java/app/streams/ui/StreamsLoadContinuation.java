/*
 * A suspend lambda that, given a CoroutineScope, starts two coroutines in that scope for the same
 * StreamsFragment: one runs streamsFlowCoroutine and the other runs streamsLoadStateCoroutine.
 */
package app.streams.ui;

import com.branelor.rooms.streams.ui.StreamsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class StreamsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final StreamsFragment fragment;

    public StreamsLoadContinuation(StreamsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object iv, Continuation completion) {
        StreamsLoadContinuation continuation = new StreamsLoadContinuation(fragment, completion);
        continuation.scope = iv;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        StreamsLoadContinuation continuation = (StreamsLoadContinuation) create((CoroutineScope) scope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The scope was stored by create from the first invoke argument; invoke casts it, so
        // anything other than a CoroutineScope fails there.
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Copied to a local so both lambdas capture the fragment. Each lambda ignores its own
        // scope argument and passes only its continuation.
        StreamsFragment tmpStreamsFragment = fragment;
        // launch returns at once, so the two jobs run concurrently as children of the scope, and
        // cancelling that scope cancels both. This body finishes with Unit without waiting for
        // either.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> StreamsFlowCoroutineKt.streamsFlowCoroutine(tmpStreamsFragment, (Continuation) c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> StreamsLoadStateCoroutineKt.streamsLoadStateCoroutine(tmpStreamsFragment, (Continuation) c));
        return Unit.INSTANCE;
    }
}
