/*
 * Reacts to a form-submission result by posting a success message and clearing the loading flag.
 * invoke stores the incoming ValueSource in a fresh copy of the lambda and runs invokeSuspend at
 * once, which returns Unit in the same call. Only SuccessUiState changes anything; errors and
 * other states are ignored here.
 */
package app.auth.flows;

import app.core.SuccessUiState;
import app.core.ValueSource;
import androidx.lifecycle.MutableLiveData;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.ruralvista.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FormSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LoginViewModel viewModel;

    public FormSuccessCoroutine(LoginViewModel LoginViewModel, Continuation Continuation) {
        super(2, Continuation);
        this.viewModel = LoginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        FormSuccessCoroutine formSuccessCoroutine = new FormSuccessCoroutine(this.viewModel, Continuation);
        formSuccessCoroutine.result = obj;
        return formSuccessCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormSuccessCoroutine formSuccessCoroutine = (FormSuccessCoroutine) create((ValueSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        formSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ValueSource valueSource = (ValueSource) this.result;
        // The message is set before loading is cleared, so an observer of loading sees the success
        // message already posted when the spinner stops.
        if (valueSource instanceof SuccessUiState) {
            valueSource.getValue();
            // successMessage receives a string resource id, not resolved text; observers resolve
            // it.
            this.viewModel.successMessage.setValue(R.string.form_success);
            ((MutableLiveData<Boolean>) this.viewModel.getLoading()).setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
