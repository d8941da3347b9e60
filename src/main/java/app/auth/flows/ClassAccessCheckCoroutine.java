/*
 * Checks a class-access result pushed from a flow and rejects the unusable cases by throwing. It
 * is a two-argument suspend lambda bound to a LoginViewModel: invoke builds a fresh copy holding
 * the incoming ValueSource, then runs invokeSuspend on it at once. An error state, or a success
 * whose list is empty, ends in an IllegalStateException carrying a localized message from the view
 * model. Any other state returns Unit.
 */
package app.auth.flows;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.ruralvista.R;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ClassAccessCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LoginViewModel viewModel;

    public ClassAccessCheckCoroutine(LoginViewModel LoginViewModel, Continuation Continuation) {
        super(2, Continuation);
        this.viewModel = LoginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        ClassAccessCheckCoroutine classAccessCheckCoroutine = new ClassAccessCheckCoroutine(this.viewModel, Continuation);
        classAccessCheckCoroutine.result = obj;
        return classAccessCheckCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every call, so the result field is never shared between two
        // emitted values.
        ClassAccessCheckCoroutine classAccessCheckCoroutine = (ClassAccessCheckCoroutine) create((ValueSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        classAccessCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, before the stored value is read.
        ResultKt.throwOnFailure(obj);
        ValueSource valueSource = (ValueSource) this.result;
        if (valueSource instanceof ErrorUiState) {
            valueSource.getValue();
            throw new IllegalStateException(this.viewModel.getLocalizedString(R.string.you_dont_have_access_to_any_class).toString());
        }
        // The success value is cast to List, so a success here must carry a List; a non-empty list
        // falls through and returns Unit.
        if ((valueSource instanceof SuccessUiState) && ((List) valueSource.getValue()).isEmpty()) {
            throw new IllegalStateException(this.viewModel.getLocalizedString(R.string.you_dont_have_access_to_rooms).toString());
        }
        return Unit.INSTANCE;
    }
}
