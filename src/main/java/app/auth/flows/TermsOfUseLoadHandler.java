/*
 * Publishes two values for the terms-of-use screen when launched. It sets the auth repository's
 * session state to an ErrorUiState built around Boolean.TRUE. It then sets the view model's error
 * holder to a OnceValueHolder wrapping the same TRUE. There are no suspension points, and create
 * ignores the scope argument and only copies the view model.
 */
package app.auth.flows;

import app.auth.session.AuthRepository;
import app.core.ErrorUiState;
import app.core.OnceValueHolder;
import kotlin.jvm.functions.Function2;
import com.branelor.auth.login.ui.TermsOfUseViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TermsOfUseLoadHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TermsOfUseViewModel viewModel;

    public TermsOfUseLoadHandler(TermsOfUseViewModel term, Continuation continuation) {
        super(2, continuation);
        this.viewModel = term;
    }

    @Override
    public final Continuation create(Object term, Continuation continuation) {
        return new TermsOfUseLoadHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object term, Object continuation) {
        TermsOfUseLoadHandler instance = (TermsOfUseLoadHandler) create((CoroutineScope) term, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object term) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(term);

        TermsOfUseViewModel viewModel = this.viewModel;
        AuthRepository authRepository = viewModel.getAuthRepository();
        Boolean isTermsLoading = Boolean.TRUE;

        int statusCode = -1;
        // The state is built with TRUE as its value, an empty message, -1 as status code and 0 as
        // last argument; anything observing the session state sees it as an ErrorUiState.
        ErrorUiState loadingState = new ErrorUiState(isTermsLoading, "", statusCode, 0);
        authRepository.getSessionState().setValue(loadingState);

        OnceValueHolder errorEvent = new OnceValueHolder(isTermsLoading);
        // The error holder receives a OnceValueHolder here, not a message string as in the other
        // terms handlers.
        viewModel.getMutableError().setValue(errorEvent);

        return Unit.INSTANCE;
    }
}
