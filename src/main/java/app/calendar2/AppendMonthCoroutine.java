package app.calendar2;

import androidx.lifecycle.w0_2;
import app.functions.Function2;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.CoroutineUtils;
import scopes.RefreshScope;
import suspend.SuspendLambda;

import java.util.List;

public final class AppendMonthCoroutine extends SuspendLambda implements Function2 {

    public final CalendarViewModel viewModel;
    public final int page;

    public AppendMonthCoroutine(CalendarViewModel prev, int refresh, Continuation continuation) {
        super(2, continuation);
        this.viewModel = prev;
        this.page = refresh;
    }

    @Override
    public final Continuation create(Object prev, Continuation continuation) {
        return new AppendMonthCoroutine(this.viewModel, this.page, continuation);
    }

    @Override
    public final Object invoke(Object prev, Object continuation) {
        AppendMonthCoroutine instance = (AppendMonthCoroutine) create((RefreshScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        w0_2 mutableMonths = viewModel.mutableMonths;
        List existing = (List) mutableMonths.d();
        List newMonths = existing != null ? CollectionUtils.plus(CalendarViewModel.buildYearMonths(viewModel, this.page), existing) : null;

        mutableMonths.i(newMonths);
        viewModel.mutableError.i(new Integer(this.page));

        return Unit.INSTANCE;
    }
}
