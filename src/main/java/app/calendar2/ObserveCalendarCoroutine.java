/*
 * Connects the view model's events source to its events-by-day MediatorLiveData, so each change to
 * the source is delivered to a CallbackObserver wrapping a MultiplexLambda bound to the view
 * model. It does no other work and never suspends.
 */
package app.calendar2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.dispatch.MultiplexLambda;
import kotlin.jvm.functions.Function2;
import app.observer.CallbackObserver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import scopes.RefreshScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObserveCalendarCoroutine extends SuspendLambda implements Function2 {

    public final CalendarViewModel viewModel;

    public ObserveCalendarCoroutine(CalendarViewModel prev, Continuation continuation) {
        super(2, continuation);
        this.viewModel = prev;
    }

    @Override
    public final Continuation create(Object prev, Continuation continuation) {
        return new ObserveCalendarCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object prev, Object continuation) {
        // The first argument is cast to RefreshScope, so invoke throws ClassCastException for any
        // other receiver even though create does not use it.
        ObserveCalendarCoroutine instance = (ObserveCalendarCoroutine) create((RefreshScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        MediatorLiveData eventsData = viewModel.getEventsByDay();
        LiveData events = viewModel.getEventsSource();

        MultiplexLambda lambdaObserver = new MultiplexLambda(20, viewModel);
        CallbackObserver observer = new CallbackObserver(9, lambdaObserver);
        // addSource forwards values only while the mediator itself has an active observer. Adding
        // the same source again with a different observer throws IllegalArgumentException, so this
        // can run only once per view model.
        eventsData.addSource(events, observer);

        return Unit.INSTANCE;
    }
}
