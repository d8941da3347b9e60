/*
 * Handles one emitted result of accepting the terms of use. On SuccessUiState it stores true under
 * "accept_terms_of_use" and tells the auth repository that login finished. On ErrorUiState it
 * copies the error message into the view model's error holder. For any other ValueSource it
 * launches SaveTermsAcceptanceContinuation in the view model's scope with true. create stores the
 * state in result for invokeSuspend, and invoke runs the new copy at once.
 */
package app.auth.flows;

import app.auth.session.AuthRepository;
import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import com.branelor.auth.login.ui.TermsOfUseViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TermsOfUseStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object result;
    public final TermsOfUseViewModel viewModel;

    public TermsOfUseStateHandler(TermsOfUseViewModel term, Continuation continuation) {
        super(2, continuation);
        this.viewModel = term;
    }

    @Override
    public final Continuation create(Object term, Continuation continuation) {
        TermsOfUseStateHandler instance = new TermsOfUseStateHandler(this.viewModel, continuation);
        instance.result = term;
        return instance;
    }

    @Override
    public final Object invoke(Object term, Object continuation) {
        TermsOfUseStateHandler instance = (TermsOfUseStateHandler) create((ValueSource) term, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object term) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(term);
        ValueSource termsState = (ValueSource) this.result;

        if (termsState instanceof SuccessUiState) {
            termsState.getValue();
            TermsOfUseViewModel viewModel = this.viewModel;
            // The preference is written before onLoggedIn is called.
            viewModel.getSharedPreferences().setBoolean("accept_terms_of_use", true);
            viewModel.getAuthRepository().onLoggedIn();
        }

        if (termsState instanceof ErrorUiState) {
            Object errorValue = termsState.getValue();
            ErrorUiState errorState = (ErrorUiState) termsState;
            TermsOfUseViewModel viewModel = this.viewModel;
            viewModel.getMutableError().setValue(errorState.getMessage());
        }

        // Runs only when neither earlier type test matched, so a success or error state never also
        // starts the save.
        if (!(termsState instanceof ErrorUiState) && !(termsState instanceof SuccessUiState)) {
            Object loggingValue = termsState.getValue();
            TermsOfUseViewModel viewModel = this.viewModel;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            // The empty context and default start put the save coroutine on the scope's own
            // dispatcher and schedule it immediately; this handler returns without waiting for it.
            BuildersKt.launch(viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveTermsAcceptanceContinuation(viewModel, true, null));
        }
        return Unit.INSTANCE;
    }
}
