/*
 * Applies one emitted terms-of-use state to the TermsOfUseViewModel. It first stores false under
 * "accept_terms_of_use" for every state. On SuccessUiState it then puts the terms text into the
 * view model's text holder, and on ErrorUiState it puts the error message into the error holder;
 * other states only reset the preference. create copies the handler with the emitted state in
 * result, which invokeSuspend reads, and invoke runs that copy immediately and returns Unit.
 */
package app.auth.flows;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;
import kotlin.jvm.functions.Function2;
import com.branelor.auth.login.ui.TermsOfUseViewModel;
import com.branelor.auth.provider.repository.models.TermsOfUseDTO;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TermsOfUseAcceptHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object result;
    public final TermsOfUseViewModel viewModel;

    public TermsOfUseAcceptHandler(TermsOfUseViewModel term, Continuation continuation) {
        super(2, continuation);
        this.viewModel = term;
    }

    @Override
    public final Continuation create(Object term, Continuation continuation) {
        TermsOfUseAcceptHandler instance = new TermsOfUseAcceptHandler(this.viewModel, continuation);
        instance.result = term;
        return instance;
    }

    @Override
    public final Object invoke(Object term, Object continuation) {
        TermsOfUseAcceptHandler instance = (TermsOfUseAcceptHandler) create((ValueSource) term, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object term) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(term);
        ValueSource termsState = (ValueSource) this.result;

        TermsOfUseViewModel viewModel = this.viewModel;
        // Runs before the type checks, so the flag is cleared even for states that neither branch
        // handles.
        viewModel.getSharedPreferences().setBoolean("accept_terms_of_use", false);
        if (termsState instanceof SuccessUiState) {
            TermsOfUseDTO dto = (TermsOfUseDTO) termsState.getValue();
            // A null DTO and null content both end as an empty string, so a success without a body
            // shows blank text instead of null.
            String content = dto != null ? dto.getContent() : null;
            if (content == null) {
                content = "";
            }
            viewModel.getMutableText().setValue(content);
        }

        if (termsState instanceof ErrorUiState) {
            Object errorValue = termsState.getValue();
            ErrorUiState errorState = (ErrorUiState) termsState;
            TermsOfUseDTO dto = (TermsOfUseDTO) errorValue;
            viewModel.getMutableError().setValue(errorState.getMessage());
        }
        return Unit.INSTANCE;
    }
}
