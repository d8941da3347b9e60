package app.auth.flows;

import app.core.AppUtilsKt;
import app.ui.ClassesContinuation;
import app.ui.NavigateToAction;
import app.ui.NavigateUpAction;

import com.branelor.auth.login.ui.TermsOfUseFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import logging.LoggerHolder;
import navigation.ActionEntry;
import navigation.Destination;
import kotlin.ResultKt;
import util.HashCombiner;
import transitions.DrawableLoader;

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
            Destination destination = com.bumptech.glide.e_2.n(this.fragment).currentDestination();
            ActionEntry action;
            if (destination == null) {
                action = null;
            } else {
                action = destination.findAction(((NavigateToAction) classesContinuation).directions.getActionId());
            }
            if (action == null) {
                destinationId = null;
            } else {
                destinationId = new Integer(action.destinationId);
            }
            int zero = AppUtilsKt.orZero(destinationId);
            if (AppUtilsKt.isPositive(new Integer(zero))) {
                com.bumptech.glide.e_2.n(this.fragment).navigate(((NavigateToAction) classesContinuation).directions, DrawableLoader.defaultOptions());
            } else {
                LoggerHolder.logger.d(HashCombiner.concat("Action: ", ((NavigateToAction) classesContinuation).directions.getActionId(), " not found"));
            }
        } else if (classesContinuation instanceof NavigateUpAction) {
            com.bumptech.glide.e_2.n(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
