package app.calendar2;

import app.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.CoroutineUtils;
import scopes.RefreshScope;
import suspend.SuspendLambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class LoadAdjacentMonthsCoroutine extends SuspendLambda implements Function2 {

    public final CalendarViewModel viewModel;

    public LoadAdjacentMonthsCoroutine(CalendarViewModel prev, Continuation continuation) {
        super(2, continuation);
        this.viewModel = prev;
    }

    @Override
    public final Continuation create(Object prev, Continuation continuation) {
        return new LoadAdjacentMonthsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object prev, Object continuation) {
        LoadAdjacentMonthsCoroutine instance = (LoadAdjacentMonthsCoroutine) create((RefreshScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        int currentYear = viewModel.calendar.get(Calendar.YEAR);
        int currentMonth = viewModel.calendar.get(Calendar.MONTH);

        ArrayList months = new ArrayList();
        int previousYear = currentYear - 1;
        int nextYear = currentYear + 1;

        List previousMonths = CalendarViewModel.buildYearMonths(viewModel, previousYear);
        months.addAll(previousMonths);
        List currentMonths = CalendarViewModel.buildYearMonths(viewModel, currentYear);
        months.addAll(currentMonths);
        List nextMonths = CalendarViewModel.buildYearMonths(viewModel, nextYear);
        months.addAll(nextMonths);

        viewModel.mutableScrollTarget.i(new Integer(previousYear));
        viewModel.mutableError.i(new Integer(nextYear));
        viewModel.mutableMonths.i(months);
        viewModel.mutableLoading.i(new Integer(currentMonth + 12));
        viewModel.mutableStartPosition.i(new Integer(currentMonth + 12));

        return Unit.INSTANCE;
    }
}
