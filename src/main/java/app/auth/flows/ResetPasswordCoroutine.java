/*
 * Maps the states of a password-reset request onto the LoginViewModel's UI state. invoke stores
 * the incoming ValueSource in a fresh copy and runs invokeSuspend at once. Success closes the
 * forgot-password mode, posts a success message and clears loading; error shows a localized error
 * through showError; any state that is neither shows loading. All three checks are separate ifs
 * that together cover every value, so exactly one branch runs for a value of a single state type.
 */
package app.auth.flows;

import app.core.ErrorUiState;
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

public final class ResetPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LoginViewModel viewModel;

    public ResetPasswordCoroutine(LoginViewModel LoginViewModel, Continuation Continuation) {
        super(2, Continuation);
        this.viewModel = LoginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        ResetPasswordCoroutine resetPasswordCoroutine = new ResetPasswordCoroutine(this.viewModel, Continuation);
        resetPasswordCoroutine.result = obj;
        return resetPasswordCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetPasswordCoroutine resetPasswordCoroutine = (ResetPasswordCoroutine) create((ValueSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetPasswordCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ValueSource valueSource = (ValueSource) this.result;
        if (valueSource instanceof SuccessUiState) {
            valueSource.getValue();
            // forgotPassword is set to false before the message is posted, so the reset form is
            // switched off when observers react to the success text.
            this.viewModel.getForgotPassword().setValue(Boolean.FALSE);
            this.viewModel.successMessage.setValue(R.string.reset_password_success);
            ((MutableLiveData<Boolean>) this.viewModel.getLoading()).setValue(Boolean.FALSE);
        }
        if (valueSource instanceof ErrorUiState) {
            valueSource.getValue();
            // The second argument of showError is true here; its effect is defined in the view
            // model.
            this.viewModel.showError(this.viewModel.getLocalizedString(R.string.reset_password_error), true);
        }
        // This catch-all treats any state other than error or success, such as an in-progress one,
        // as loading.
        if (!(valueSource instanceof ErrorUiState) && !(valueSource instanceof SuccessUiState)) {
            valueSource.getValue();
            this.viewModel.showLoading();
        }
        return Unit.INSTANCE;
    }
}
