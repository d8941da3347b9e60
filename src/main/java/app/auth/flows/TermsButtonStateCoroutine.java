/*
 * Sets the accept button on the terms-of-use screen from an emitted Boolean and the current user
 * info. invoke unboxes the value, stores it in a fresh copy of the lambda and runs invokeSuspend
 * at once. The button is enabled only when the emitted value is true and the user info in the auth
 * repository flow reports pending terms of use, as judged by orFalse. A missing binding means
 * nothing is changed.
 */
package app.auth.flows;

import android.view.View;

import app.core.AppUtilsKt;
import com.branelor.auth.databinding.TermsOfUseFragmentBinding;

import com.branelor.auth.login.ui.TermsOfUseFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TermsButtonStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final TermsOfUseFragment fragment;

    public TermsButtonStateCoroutine(TermsOfUseFragment TermsOfUseFragment, Continuation Continuation) {
        super(2, Continuation);
        this.fragment = TermsOfUseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        TermsButtonStateCoroutine termsButtonStateCoroutine = new TermsButtonStateCoroutine(this.fragment, Continuation);
        // The Boolean is unboxed here, so a null emission would throw a NullPointerException
        // before the body runs.
        termsButtonStateCoroutine.enabled = ((Boolean) obj).booleanValue();
        return termsButtonStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TermsButtonStateCoroutine termsButtonStateCoroutine = (TermsButtonStateCoroutine) create(((Boolean) obj).booleanValue(), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        termsButtonStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        TermsOfUseFragment TermsOfUseFragment = this.fragment;
        TermsOfUseFragmentBinding binding = TermsOfUseFragment.getBinding();
        // The binding is null when the fragment has no view, and the update is then skipped.
        View button = binding == null ? null : binding.btnAcceptTermsOfUse;
        if (button != null) {
            // The user info is read from the flow's current value at the time of the call, not
            // subscribed to, so a later change in pending terms updates the button only when this
            // lambda runs again. Because of the short-circuit, the lookup is done only when z is
            // true.
            button.setEnabled(z && AppUtilsKt.orFalse(TermsOfUseFragment.getViewModel().getAuthRepository().getUserInfoFlow().getValue().getPendingTermsOfUse()));
        }
        return Unit.INSTANCE;
    }
}
