/*
 * Appends the months of one more year, given by page, to the end of the calendar's month list and
 * records that year as the last loaded one. The new list is built from the current value and
 * posted, so the LiveData changes on the main thread later rather than at once.
 */
package app.calendar2;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class AppendMonthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        AppendMonthCoroutine instance = (AppendMonthCoroutine) create((CoroutineScope) prev, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object prev) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(prev);

        CalendarViewModel viewModel = this.viewModel;
        MutableLiveData mutableMonths = viewModel.getMutableMonths();
        List existing = (List) mutableMonths.getValue();
        // Appending leaves every existing position unchanged; the list only grows by however many
        // entries buildYearMonths returns. If the list was never set, null is posted instead of a
        // one-year list.
        List newMonths = existing != null ? CollectionsKt.plus(existing, CalendarViewModel.Companion.buildYearMonths(viewModel, this.page)) : null;

        // postValue allows this to run off the main thread, but a getValue made right afterwards
        // may still return the old list.
        mutableMonths.postValue(newMonths);
        viewModel.getMutableLastYear().postValue(new Integer(this.page));

        return Unit.INSTANCE;
    }
}
