/*
 * Handles the result of a session check emitted to a LoginViewModel. invoke stores the incoming
 * ValueSource in a fresh copy of the lambda and runs invokeSuspend in the same call. On success it
 * starts a request with the e-mail saved in the auth repository's shared preferences. On error it
 * asks the repository to check the session again in the view model's scope, then throws with a
 * localized session-expired message. Other states return Unit with no effect.
 */
package app.auth.flows;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.ruralvista.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class RememberedEmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LoginViewModel viewModel;

    public RememberedEmailCoroutine(LoginViewModel LoginViewModel, Continuation Continuation) {
        super(2, Continuation);
        this.viewModel = LoginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        RememberedEmailCoroutine rememberedEmailCoroutine = new RememberedEmailCoroutine(this.viewModel, Continuation);
        rememberedEmailCoroutine.result = obj;
        return rememberedEmailCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RememberedEmailCoroutine rememberedEmailCoroutine = (RememberedEmailCoroutine) create((ValueSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        rememberedEmailCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ValueSource valueSource = (ValueSource) this.result;
        if (valueSource instanceof SuccessUiState) {
            valueSource.getValue();
            LoginViewModel LoginViewModel = this.viewModel;
            // SharedPreferences.getString returns the null default when "remembered_email" was
            // never stored, so launchRequest must accept a null e-mail.
            LoginViewModel.launchRequest(LoginViewModel.getAuthRepository().getSharedPreferences().getString("remembered_email", null));
        }
        // This is a separate if rather than an else, but one value can match only one of the two
        // state types unless a type implements both.
        if (valueSource instanceof ErrorUiState) {
            valueSource.getValue();
            // The session check is started before the throw, so it is already launched when the
            // exception leaves this lambda.
            this.viewModel.getAuthRepository().checkSession(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel));
            throw new IllegalStateException(this.viewModel.getLocalizedString(R.string.session_expired_error).toString());
        }
        return Unit.INSTANCE;
    }
}
