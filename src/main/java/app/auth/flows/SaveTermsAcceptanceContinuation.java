/*
 * Runs as a two-argument suspend lambda whose body writes the captured accepted flag to the view
 * model's shared preferences. create copies the captured view model and flag into a fresh instance
 * for each run, and invoke starts that copy with Unit.
 */
package app.auth.flows;

import com.branelor.auth.login.ui.TermsOfUseViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The terms' acceptance kept on the device while its state is neither success nor error (TermsOfUseStateHandler's last case). */
public final class SaveTermsAcceptanceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TermsOfUseViewModel viewModel;
    public final boolean accepted;

    public SaveTermsAcceptanceContinuation(TermsOfUseViewModel viewModel, boolean accepted, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.accepted = accepted;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveTermsAcceptanceContinuation(this.viewModel, this.accepted, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveTermsAcceptanceContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption rethrows here, so nothing is written.
        ResultKt.throwOnFailure(result);
        // Stored under the key "accept_terms_of_use"; any reader of the flag has to use the same
        // key.
        this.viewModel.getSharedPreferences().setBoolean("accept_terms_of_use", this.accepted);
        return Unit.INSTANCE;
    }
}
