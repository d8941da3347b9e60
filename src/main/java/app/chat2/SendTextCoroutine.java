package app.chat2;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import com.branelor.chat.ui.MessagesThreadViewModel;

import fr.l_2;

import jr.d_2;

import kr.a_2;

import lr.h_2;

import app.functions.p_2;

import uo.g_2;

public final class SendTextCoroutine extends h_2 implements p_2 {
    public Object receiver;
    public final MessagesThreadViewModel viewModel;
    public final String text;

    public SendTextCoroutine(MessagesThreadViewModel model, String s, d_2 completion) {
        super(2, completion);
        this.viewModel = model;
        this.text = s;
    }

    @Override
    public final d_2 h(Object value, d_2 completion) {
        SendTextCoroutine coroutine = new SendTextCoroutine(this.viewModel, this.text, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SendTextCoroutine coroutine = (SendTextCoroutine) h((ValueSource) p1, (d_2) p2);
        l_2 unit = l_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        g_2.d0($result);
        ValueSource result = (ValueSource) receiver;
        boolean isSuccess = result instanceof SuccessUiState;
        MessagesThreadViewModel model = this.viewModel;
        if (isSuccess) {
            result.getValue();
            model.messagesState.i(new ReportSuccess(this.text));
            model.isRefreshing.k(Boolean.FALSE);
        }
        if (result instanceof ErrorUiState) {
            result.getValue();
            ErrorUiState errorState = (ErrorUiState) result;
            model.messagesState.i(ErrorState.instance);
            model.isRefreshing.k(Boolean.FALSE);
        }
        return l_2.a;
    }
}
