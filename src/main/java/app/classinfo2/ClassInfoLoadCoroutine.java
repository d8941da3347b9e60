package app.classinfo2;

import builders.CoroutineLauncher;

import com.branelor.rooms.classinfo.ui.ClassInfoViewModel;

import common.RefreshScope;

import continuations.Continuation;

import app.core.OnceValueHolder;

import coroutines.SuspendLambda;

import details.AssignmentDetails;

import app.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.CoroutineUtils;

import types.Unit;

public final class ClassInfoLoadCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ClassInfoViewModel this$0;

    public ClassInfoLoadCoroutine(ClassInfoViewModel classInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = classInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClassInfoLoadCoroutine classInfoLoadCoroutine = new ClassInfoLoadCoroutine(this.this$0, continuation);
        classInfoLoadCoroutine.L$0 = obj;
        return classInfoLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClassInfoLoadCoroutine classInfoLoadCoroutine = (ClassInfoLoadCoroutine) create((OnceValueHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        classInfoLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AssignmentDetails assignmentDetails;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        OnceValueHolder onceValueHolder = (OnceValueHolder) this.L$0;
        Object t = onceValueHolder.value;
        AssignmentDetails assignmentDetails2 = (AssignmentDetails) t;
        if (assignmentDetails2.id.length() > 0) {
            assignmentDetails = (AssignmentDetails) t;
        } else {
            assignmentDetails = null;
        }
        if (((AssignmentDetails) assignmentDetails) != null) {
            ClassInfoViewModel classInfoViewModel = this.this$0;
            classInfoViewModel.isEmpty.i(Boolean.FALSE);
            classInfoViewModel.isLoading.i(Boolean.TRUE);
            RefreshScope refreshScope = com.bumptech.glide.c_2.x(classInfoViewModel);
            ClassInfoLoadLambda classInfoLoadLambda = new ClassInfoLoadLambda(classInfoViewModel, null);
            CoroutineLauncher.launch(refreshScope, classInfoViewModel.dispatcher, 0, classInfoLoadLambda, 2);
        }
        return Unit.INSTANCE;
    }
}
