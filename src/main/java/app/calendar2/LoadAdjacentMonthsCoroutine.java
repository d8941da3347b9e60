/*
 * Seeds the calendar with three consecutive years of months: the year before the view model's
 * calendar year, that year, and the year after, concatenated in that order. It then posts the
 * earliest year as scroll target, the latest year as last loaded year, the combined list as
 * months, and the current month offset by 12 as both current and start position.
 * AppendMonthCoroutine and PrependMonthCoroutine later extend these same holders.
 */
package app.calendar2;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class LoadAdjacentMonthsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        LoadAdjacentMonthsCoroutine instance = (LoadAdjacentMonthsCoroutine) create((CoroutineScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        int currentYear = viewModel.getCalendar().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int currentMonth = viewModel.getCalendar().get(Calendar.MONTH);

        ArrayList months = new ArrayList();
        int previousYear = currentYear - 1;
        int nextYear = currentYear + 1;

        List previousMonths = CalendarViewModel.Companion.buildYearMonths(viewModel, previousYear);
        months.addAll(previousMonths);
        List currentMonths = CalendarViewModel.Companion.buildYearMonths(viewModel, currentYear);
        months.addAll(currentMonths);
        List nextMonths = CalendarViewModel.Companion.buildYearMonths(viewModel, nextYear);
        months.addAll(nextMonths);

        // Last year is posted as nextYear, so the next append must pass the year after it to avoid
        // repeating months.
        viewModel.getMutableScrollTarget().postValue(new Integer(previousYear));
        viewModel.getMutableLastYear().postValue(new Integer(nextYear));
        viewModel.getMutableMonths().postValue(months);
        // Adding 12 skips the previous year's block of months; for March (index 2) the position is
        // 14, the third entry of the middle year.
        viewModel.getMutablePosition().postValue(new Integer(currentMonth + 12));
        viewModel.getMutableStartPosition().postValue(new Integer(currentMonth + 12));

        return Unit.INSTANCE;
    }
}
