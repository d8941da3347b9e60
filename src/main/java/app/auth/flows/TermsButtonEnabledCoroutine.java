/*
 * Updates the accept button on the terms-of-use screen when a Boolean is emitted. invoke stores
 * the value in a fresh copy of the lambda and runs invokeSuspend in the same call. The button is
 * enabled only when the view model's checked value is true and orFalse of the emitted Boolean is
 * false. When the binding is null, for example when the view is gone, nothing happens.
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

public final class TermsButtonEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as Object so that a null Boolean can be stored and later passed to orFalse.
     */
    public Object enabled;
    public final TermsOfUseFragment fragment;

    public TermsButtonEnabledCoroutine(TermsOfUseFragment TermsOfUseFragment, Continuation Continuation) {
        super(2, Continuation);
        this.fragment = TermsOfUseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        TermsButtonEnabledCoroutine termsButtonEnabledCoroutine = new TermsButtonEnabledCoroutine(this.fragment, Continuation);
        termsButtonEnabledCoroutine.enabled = obj;
        return termsButtonEnabledCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TermsButtonEnabledCoroutine termsButtonEnabledCoroutine = (TermsButtonEnabledCoroutine) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        termsButtonEnabledCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.enabled;
        TermsOfUseFragment TermsOfUseFragment = this.fragment;
        TermsOfUseFragmentBinding binding = TermsOfUseFragment.getBinding();
        // A null binding gives a null button, so a value arriving when no view exists is dropped
        // silently.
        View button = binding == null ? null : binding.btnAcceptTermsOfUse;
        if (button != null) {
            // Example: with checked true, the button is enabled when orFalse of the emitted value
            // is false and disabled when it is true; with checked false it stays disabled whatever
            // arrives.
            button.setEnabled(TermsOfUseFragment.getViewModel().getChecked().getValue() && !AppUtilsKt.orFalse(bool));
        }
        return Unit.INSTANCE;
    }
}
