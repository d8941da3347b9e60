/*
 * Starts a day-marker refresh for one year. It takes a snapshot of the view model's current events
 * list, using an empty list if none has been set. It then hands that list and the year to a
 * DayMarkerUpdater, whose update runs in a new coroutine on the IO dispatcher inside the view
 * model's scope. This coroutine returns as soon as the child is launched, and the child is
 * cancelled along with the view model's scope.
 */
package app.calendar2;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class LoadDaysCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CalendarViewModel viewModel;
    public final int year;

    public LoadDaysCoroutine(CalendarViewModel prev, int year, Continuation continuation) {
        super(2, continuation);
        this.viewModel = prev;
        this.year = year;
    }

    @Override
    public final Continuation create(Object prev, Continuation continuation) {
        return new LoadDaysCoroutine(this.viewModel, this.year, continuation);
    }

    @Override
    public final Object invoke(Object prev, Object continuation) {
        LoadDaysCoroutine instance = (LoadDaysCoroutine) create((CoroutineScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        LiveData eventsSource = viewModel.getEventsSource();
        // The list is read once here, so events that arrive later are not seen by this updater.
        List events = (List) eventsSource.getValue();
        if (events == null) {
            events = CollectionsKt.emptyList();
        }

        CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        DayMarkerUpdater updater = new DayMarkerUpdater(viewModel, events, this.year);
        // The IO dispatcher keeps the update off the main thread; the lambda ignores its scope and
        // passes only the completion to update.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> updater.update((Continuation) completion));

        return Unit.INSTANCE;
    }
}
