package app.chat2;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import fr.l_2;

import jr.d_2;

import kr.a_2;

import lr.h_2;

import app.functions.p_2;

import uo.g_2;

public final class ResultCheckCoroutine extends h_2 implements p_2 {
    public Object resultValue;

    public ResultCheckCoroutine(d_2 completion) {
        super(2, completion);
    }

    @Override
    public final d_2 h(Object value, d_2 completion) {
        ResultCheckCoroutine coroutine = new ResultCheckCoroutine(completion);
        coroutine.resultValue = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultCheckCoroutine coroutine = (ResultCheckCoroutine) h((ValueSource) p1, (d_2) p2);
        l_2 unit = l_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        g_2.d0($result);
        ValueSource result = (ValueSource) resultValue;
        if (result instanceof SuccessUiState) {
            result.getValue();
        }
        if (result instanceof ErrorUiState) {
            result.getValue();
            ErrorUiState errorState = (ErrorUiState) result;
        }
        return l_2.a;
    }
}
