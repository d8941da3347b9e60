/*
 * Closes the terms-of-use screen when acceptance has been signalled. invoke stores the incoming
 * OnceValueHolder in a fresh copy of the lambda and runs invokeSuspend at once. The holder's
 * Boolean is taken and passed through orFalse; navigateUp runs on the fragment's NavController
 * only when that check is true. A null holder gives a null Boolean, which is handed to orFalse as
 * well.
 */
package app.auth.flows;

import app.core.AppUtilsKt;
import app.core.OnceValueHolder;

import com.branelor.auth.login.ui.TermsOfUseFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TermsAcceptedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final TermsOfUseFragment fragment;

    public TermsAcceptedCoroutine(TermsOfUseFragment TermsOfUseFragment, Continuation Continuation) {
        super(2, Continuation);
        this.fragment = TermsOfUseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        TermsAcceptedCoroutine termsAcceptedCoroutine = new TermsAcceptedCoroutine(this.fragment, Continuation);
        termsAcceptedCoroutine.result = obj;
        return termsAcceptedCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TermsAcceptedCoroutine termsAcceptedCoroutine = (TermsAcceptedCoroutine) create((OnceValueHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        termsAcceptedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OnceValueHolder onceValueHolder = (OnceValueHolder) this.result;
        // The emitted holder itself may be null, so it is checked before take is called.
        if (onceValueHolder == null) {
            bool = null;
        } else {
            // The value comes from take rather than a plain read, which lets the holder decide
            // whether a value it has already handed out is returned again.
            bool = (Boolean) onceValueHolder.take();
        }
        // Navigation depends only on what orFalse returns for the Boolean taken, which may be
        // null.
        if (AppUtilsKt.orFalse(bool)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
