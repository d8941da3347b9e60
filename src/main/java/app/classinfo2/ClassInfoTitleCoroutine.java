/*
 * Suspend lambda that puts each received string into the fragment's title view. invoke builds a
 * fresh copy with the string in L$0 and runs invokeSuspend on it at once. invokeSuspend never
 * suspends and returns Unit after updating the view.
 */
package app.classinfo2;


import com.branelor.rooms.classinfo.ui.ClassInfoFragment;
import com.google.android.material.textview.MaterialTextView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ClassInfoTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ClassInfoFragment this$0;

    public ClassInfoTitleCoroutine(ClassInfoFragment classInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = classInfoFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClassInfoTitleCoroutine classInfoTitleCoroutine = new ClassInfoTitleCoroutine(this.this$0, continuation);
        classInfoTitleCoroutine.L$0 = obj;
        return classInfoTitleCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a String argument, and the continuation passed here becomes the copy's
        // completion.
        ClassInfoTitleCoroutine classInfoTitleCoroutine = (ClassInfoTitleCoroutine) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        classInfoTitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        int i = ClassInfoFragment.STABLE;
        MaterialTextView materialTextView = this.this$0.requireBinding().titleText;
        // The same string goes to both the text and the content description, so accessibility
        // services announce exactly what is shown.
        materialTextView.setText(str);
        materialTextView.setContentDescription(str);
        return Unit.INSTANCE;
    }
}
