/*
 * Suspend lambda that reacts to a new OnceValueHolder by starting the class info load when the
 * held assignment has a class id. invoke makes a fresh copy through create, which stores the
 * holder in L$0, and runs invokeSuspend on that copy at once with Unit as the prior result.
 * invokeSuspend never suspends: it returns right after launching. The load therefore runs as a
 * separate coroutine in the view model's scope on its dispatcher and is cancelled along with that
 * scope.
 */
package app.classinfo2;

import kotlinx.coroutines.BuildersKt;

import com.branelor.rooms.classinfo.ui.ClassInfoViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.core.OnceValueHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.AssignmentDetails;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ClassInfoLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ClassInfoViewModel this$0;

    public ClassInfoLoadCoroutine(ClassInfoViewModel classInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = classInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClassInfoLoadCoroutine classInfoLoadCoroutine = new ClassInfoLoadCoroutine(this.this$0, continuation);
        // Each run needs its own copy because L$0 is what carries the argument into invokeSuspend.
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
        ResultKt.throwOnFailure(obj);
        OnceValueHolder onceValueHolder = (OnceValueHolder) this.L$0;
        Object t = onceValueHolder.value;
        AssignmentDetails assignmentDetails2 = (AssignmentDetails) t;
        // When the class id has length 0, nothing is launched and the view model's flags stay as
        // they were.
        if (assignmentDetails2.getClassId().length() > 0) {
            assignmentDetails = (AssignmentDetails) t;
        } else {
            assignmentDetails = null;
        }
        if (assignmentDetails != null) {
            ClassInfoViewModel classInfoViewModel = this.this$0;
            // The flags change before the launch, so observers see the loading state before the
            // load's own work begins.
            classInfoViewModel.isEmpty().setValue(Boolean.FALSE);
            classInfoViewModel.isLoading().setValue(Boolean.TRUE);
            CoroutineScope refreshScope = androidx.lifecycle.ViewModelKt.getViewModelScope(classInfoViewModel);
            ClassInfoLoadLambda classInfoLoadLambda = new ClassInfoLoadLambda(classInfoViewModel);
            BuildersKt.launch(refreshScope, classInfoViewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, classInfoLoadLambda);
        }
        return Unit.INSTANCE;
    }
}
