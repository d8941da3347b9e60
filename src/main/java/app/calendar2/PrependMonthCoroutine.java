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

public final class PrependMonthCoroutine extends SuspendLambda implements Function2 {

    public final CalendarViewModel viewModel;
    public final int page;

    public PrependMonthCoroutine(CalendarViewModel prev, int refresh, Continuation continuation) {
        super(2, continuation);
        this.viewModel = prev;
        this.page = refresh;
    }

    @Override
    public final Continuation create(Object prev, Continuation continuation) {
        return new PrependMonthCoroutine(this.viewModel, this.page, continuation);
    }

    @Override
    public final Object invoke(Object prev, Object continuation) {
        PrependMonthCoroutine instance = (PrependMonthCoroutine) create((RefreshScope) prev, (Continuation) continuation);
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
        List newMonths = existing != null ? CollectionUtils.plus(existing, CalendarViewModel.buildYearMonths(viewModel, this.page)) : null;
        mutableMonths.i(newMonths);

        viewModel.mutableScrollTarget.i(new Integer(this.page));
        w0_2 mutableLoading = viewModel.mutableLoading;
        Integer current = (Integer) mutableLoading.d();
        Integer updated = null;
        if (current != null) {
            updated = new Integer(current.intValue() + 12);
        }
        mutableLoading.i(updated);

        return Unit.INSTANCE;
    }
}
