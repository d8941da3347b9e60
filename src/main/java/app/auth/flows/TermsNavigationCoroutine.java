/*
 * Carries out navigation requests emitted to a TermsOfUseFragment. invoke stores the incoming
 * ClassesContinuation in a fresh copy and runs invokeSuspend at once. A NavigateToAction is
 * followed only if the fragment's current destination declares that action and its destination id
 * passes the positivity check; otherwise the action id is logged. A RequestGroupsAction pops one
 * level with navigateUp, and any other value is ignored.
 */
package app.auth.flows;

import app.core.AppUtilsKt;
import app.ui.ClassesContinuation;
import app.ui.NavigateToAction;
import app.ui.RequestGroupsAction;

import com.branelor.auth.login.ui.TermsOfUseFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import logging.LoggerHolder;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.ResultKt;
import util.HashCombiner;
import app.loader.DrawableLoader;

public final class TermsNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final TermsOfUseFragment fragment;

    public TermsNavigationCoroutine(TermsOfUseFragment TermsOfUseFragment, Continuation Continuation) {
        super(2, Continuation);
        this.fragment = TermsOfUseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        TermsNavigationCoroutine termsNavigationCoroutine = new TermsNavigationCoroutine(this.fragment, Continuation);
        termsNavigationCoroutine.result = obj;
        return termsNavigationCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TermsNavigationCoroutine termsNavigationCoroutine = (TermsNavigationCoroutine) create((ClassesContinuation) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        termsNavigationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer destinationId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClassesContinuation classesContinuation = (ClassesContinuation) this.result;
        if (classesContinuation instanceof NavigateToAction) {
            // The current destination can be null, and each step of the lookup carries that null
            // forward instead of dereferencing it.
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            NavAction action;
            if (destination == null) {
                action = null;
            } else {
                // The directions' action id is looked up on the current destination; an action the
                // destination does not declare gives null.
                action = destination.getAction(((NavigateToAction) classesContinuation).getDirections().getActionId());
            }
            if (action == null) {
                destinationId = null;
            } else {
                destinationId = new Integer(action.getDestinationId());
            }
            // The possibly null destination id becomes an int through orZero, and navigation
            // happens only when isPositive accepts it.
            int zero = AppUtilsKt.orZero(destinationId);
            if (AppUtilsKt.isPositive(new Integer(zero))) {
                // Navigates with the same directions whose action id was just checked, using the
                // value from DrawableLoader as the second argument.
                NavHostFragment.findNavController(this.fragment).navigate(((NavigateToAction) classesContinuation).getDirections(), DrawableLoader.INSTANCE.get());
            } else {
                // Nothing is thrown in this case; the log line with the action id is the only
                // trace.
                LoggerHolder.logger.d(HashCombiner.concat("Action: ", ((NavigateToAction) classesContinuation).getDirections().getActionId(), " not found"));
            }
        } else if (classesContinuation instanceof RequestGroupsAction) {
            // Pops one level rather than going to a named destination.
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
