package app.calendar2;

import androidx.lifecycle.r0_2;
import app.functions.Function2;
import builders.CoroutineLauncher;
import collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.CoroutineUtils;
import scopes.IoDispatcher;
import scopes.RefreshScope;
import suspend.SuspendLambda;

import java.util.List;

public final class LoadDaysCoroutine extends SuspendLambda implements Function2 {

    public final CalendarViewModel viewModel;
    public final int page;

    public LoadDaysCoroutine(CalendarViewModel prev, int refresh, Continuation continuation) {
        super(2, continuation);
        this.viewModel = prev;
        this.page = refresh;
    }

    @Override
    public final Continuation create(Object prev, Continuation continuation) {
        return new LoadDaysCoroutine(this.viewModel, this.page, continuation);
    }

    @Override
    public final Object invoke(Object prev, Object continuation) {
        LoadDaysCoroutine instance = (LoadDaysCoroutine) create((RefreshScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        r0_2 eventsSource = viewModel.getEventsSource();
        List events = (List) eventsSource.d();
        if (events == null) {
            events = EmptyList.INSTANCE;
        }

        RefreshScope viewModelScope = com.bumptech.glide.c_2.x(viewModel);
        CoroutineLauncher.launch(viewModelScope, IoDispatcher.io, 0, new DayMarkerUpdater(viewModel, events, this.page, null), 2);

        return Unit.INSTANCE;
    }
}
