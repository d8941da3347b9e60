/*
 * Reacts to one emitted chat-info state on the login screen. When the state is an ErrorUiState, it
 * logs the user out through the view model's auth repository and then throws an
 * IllegalStateException carrying the localized "chat info not available" text. Any other state is
 * ignored. create builds a fresh copy bound to the same view model and stores the emitted state in
 * result, invoke runs that copy at once, and invokeSuspend reads result, so create has to run
 * before invokeSuspend.
 */
package app.auth.flows;

import app.auth.session.AuthRepository;
import app.core.ErrorUiState;
import app.core.ValueSource;
import kotlin.jvm.functions.Function2;
import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.ruralvista.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoginChatInfoHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object result;
    public final LoginViewModel viewModel;

    public LoginChatInfoHandler(LoginViewModel loggedIn, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loggedIn;
    }

    @Override
    public final Continuation create(Object loggedIn, Continuation continuation) {
        LoginChatInfoHandler instance = new LoginChatInfoHandler(this.viewModel, continuation);
        instance.result = loggedIn;
        return instance;
    }

    @Override
    public final Object invoke(Object loggedIn, Object continuation) {
        LoginChatInfoHandler instance = (LoginChatInfoHandler) create((ValueSource) loggedIn, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object loggedIn) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; otherwise that value is not used,
        // because the state comes from result.
        ResultKt.throwOnFailure(loggedIn);
        ValueSource chatState = (ValueSource) this.result;

        if (chatState instanceof ErrorUiState) {
            Object errorValue = chatState.getValue();
            ErrorUiState errorState = (ErrorUiState) chatState;
            LoginViewModel viewModel = this.viewModel;
            // The logout is emitted before the throw, so it still takes effect even though the
            // exception ends this handler.
            viewModel.getAuthRepository().emitLoggedOut(0);
            int resId = R.string.rooms_chat_info_not_available;
            throw new IllegalStateException(viewModel.getLocalizedString(resId).toString());
        }
        return Unit.INSTANCE;
    }
}
