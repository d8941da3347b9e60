/*
 * Coroutine body run for each ValueSource it is invoked with. It calls getValue on a
 * SuccessUiState or an ErrorUiState and returns Unit, with no further effect in the code here. Any
 * other ValueSource, null included, passes untouched.
 */
package app.chat2;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class ResultCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object resultValue;

    public ResultCheckCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResultCheckCoroutine coroutine = new ResultCheckCoroutine(completion);
        coroutine.resultValue = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create puts p1 into a fresh instance, so one instance can be invoked with many values
        // without the runs sharing resultValue.
        ResultCheckCoroutine coroutine = (ResultCheckCoroutine) create((ValueSource) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failed Result; the Unit that invoke
        // passes never fails.
        kotlin.ResultKt.throwOnFailure($result);
        ValueSource result = (ValueSource) resultValue;
        if (result instanceof SuccessUiState) {
            result.getValue();
        }
        if (result instanceof ErrorUiState) {
            result.getValue();
            ErrorUiState errorState = (ErrorUiState) result;
        }
        return Unit.INSTANCE;
    }
}
