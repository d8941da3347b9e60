/*
 * Inserts the months of an earlier year, given by page, at the front of the calendar's month list.
 * It then posts that year as the new scroll target and shifts the stored position by 12, so the
 * position keeps pointing at the same month after the insertion.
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

public final class PrependMonthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        PrependMonthCoroutine instance = (PrependMonthCoroutine) create((CoroutineScope) prev, (Continuation) continuation);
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
        // Order matters: the new year goes first, so every existing entry moves later by the size
        // of the inserted block. If the list is null, null is posted.
        List newMonths = existing != null ? CollectionsKt.plus(CalendarViewModel.Companion.buildYearMonths(viewModel, this.page), existing) : null;
        mutableMonths.postValue(newMonths);

        viewModel.getMutableScrollTarget().postValue(new Integer(this.page));
        MutableLiveData mutableLoading = viewModel.getMutablePosition();
        // getValue returns the last value actually applied, not one still pending from an earlier
        // postValue.
        Integer current = (Integer) mutableLoading.getValue();
        Integer updated = null;
        // For example, position 14 becomes 26. A position that was never set stays null instead of
        // becoming 12.
        if (current != null) {
            updated = new Integer(current.intValue() + 12);
        }
        mutableLoading.postValue(updated);

        return Unit.INSTANCE;
    }
}
