/*
 * Coroutine body that shows each incoming String as the title text in the MessagesListFragment
 * binding. create binds the string as receiver and invoke runs the body straight away.
 */
package app.chat2;

import com.branelor.chat.ui.MessagesListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class SetSubtitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final MessagesListFragment fragment;

    public SetSubtitleCoroutine(MessagesListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetSubtitleCoroutine coroutine = new SetSubtitleCoroutine(fragment, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to String here, so a value of any other type throws ClassCastException before
        // the body runs.
        SetSubtitleCoroutine coroutine = (SetSubtitleCoroutine) create((String) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        String subtitle = (String) receiver;
        // This touches a view directly, so it must run on the main thread. A null subtitle makes
        // the TextView show empty text.
        fragment.binding().titleText.setText(subtitle);
        return Unit.INSTANCE;
    }
}
