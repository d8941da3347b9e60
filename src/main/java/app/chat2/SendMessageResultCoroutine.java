/*
 * Handles the outcome of a request for one MessageUI. A success posts a ReportSuccess built from
 * the message id to the view model's unflagMessage. An error posts the shared ErrorState. Both
 * cases reset reporting to false, while any other ValueSource, or null, leaves both values as they
 * were.
 */
package app.chat2;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import com.branelor.chat.ui.MessagesThreadViewModel;
import com.branelor.chat.ui.models.MessageUI;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class SendMessageResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final MessagesThreadViewModel viewModel;
    public final MessageUI message;

    public SendMessageResultCoroutine(MessagesThreadViewModel model, MessageUI ui, Continuation completion) {
        super(2, completion);
        this.viewModel = model;
        this.message = ui;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SendMessageResultCoroutine coroutine = new SendMessageResultCoroutine(this.viewModel, this.message, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body of a fresh copy right away and returns Unit; the body never suspends.
        SendMessageResultCoroutine coroutine = (SendMessageResultCoroutine) create((ValueSource) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        ValueSource result = (ValueSource) receiver;
        boolean isSuccess = result instanceof SuccessUiState;
        MessagesThreadViewModel model = this.viewModel;
        // unflagMessage gets postValue, which delivers later on the main thread and keeps only the
        // last value when several are posted before delivery. reporting gets setValue, which
        // applies at once and must run on the main thread. Observers can therefore see reporting
        // turn false before the ReportSuccess arrives.
        if (isSuccess) {
            result.getValue();
            model.getUnflagMessage().postValue(new ReportSuccess(this.message.getId()));
            model.getReporting().setValue(Boolean.FALSE);
        }
        if (result instanceof ErrorUiState) {
            result.getValue();
            ErrorUiState errorState = (ErrorUiState) result;
            model.getUnflagMessage().postValue(ErrorState.instance);
            model.getReporting().setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
