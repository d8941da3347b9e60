/*
 * Handles a failed user-info request for rooms in the LoginViewModel. invoke stores the incoming
 * ValueSource in a fresh copy of the lambda and runs invokeSuspend at once. On an error state it
 * emits a logged-out event through the auth repository and then throws with a localized "rooms
 * user info not available" message. Any other state returns Unit.
 */
package app.auth.flows;

import app.auth.session.AuthRepository;
import app.core.ErrorUiState;
import app.core.ValueSource;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.ruralvista.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class RoomsInfoErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LoginViewModel viewModel;

    public RoomsInfoErrorCoroutine(LoginViewModel LoginViewModel, Continuation Continuation) {
        super(2, Continuation);
        this.viewModel = LoginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        RoomsInfoErrorCoroutine roomsInfoErrorCoroutine = new RoomsInfoErrorCoroutine(this.viewModel, Continuation);
        roomsInfoErrorCoroutine.result = obj;
        return roomsInfoErrorCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoomsInfoErrorCoroutine roomsInfoErrorCoroutine = (RoomsInfoErrorCoroutine) create((ValueSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        roomsInfoErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ValueSource valueSource = (ValueSource) this.result;
        if (valueSource instanceof ErrorUiState) {
            valueSource.getValue();
            LoginViewModel LoginViewModel = this.viewModel;
            // The logout is emitted before the throw, so it takes effect even though the exception
            // ends this lambda.
            LoginViewModel.getAuthRepository().emitLoggedOut(0);
            // The local alias holds the same view model as this.viewModel, so the message comes
            // from the same source as the logout.
            throw new IllegalStateException(LoginViewModel.getLocalizedString(R.string.rooms_user_info_not_available).toString());
        }
        return Unit.INSTANCE;
    }
}
