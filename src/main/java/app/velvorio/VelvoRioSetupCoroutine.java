/*
 * A suspend lambda that, when run with a CoroutineScope, starts eight coroutines in that scope and
 * returns without waiting for them. Four are suspend lambda classes built with the fragment. The
 * other four are lambdas that forward their continuation to observer functions taking the
 * fragment. Being children of the given scope, all eight are cancelled with it.
 */
package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VelvoRioSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    
        public Object scope;
        
        public final VelvoRioFragment fragment;
        
        public VelvoRioSetupCoroutine(VelvoRioFragment fragment, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            VelvoRioSetupCoroutine coroutine = new VelvoRioSetupCoroutine(fragment, completion);
            // The scope arrives as the lambda's first argument and is kept for the body to launch
            // into.
            coroutine.scope = value;
            return coroutine;
        }
        
        @Override
        public final Object invoke(Object scope, Object completion) {
            // The argument must be a CoroutineScope, or the cast throws; the body then runs at
            // once.
            VelvoRioSetupCoroutine coroutine = (VelvoRioSetupCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
            VelvoRioFragment fragment = this.fragment;
            // An empty context and DEFAULT start mean each child inherits the scope's context and
            // is scheduled immediately. The eight run concurrently, so their launch order is not a
            // completion order.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSelectedClassesCoroutine(fragment));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectWardListCoroutine(fragment));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectTitleCoroutine(fragment));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVisibilityCoroutine(fragment));
            // The lambda ignores its scope argument and passes only the continuation, so the
            // observer runs inside the launched coroutine.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> SelectClassBadgeObserverKt.selectClassBadgeObserver(fragment, (kotlin.coroutines.Continuation) c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> FeaturesStateObserverKt.featuresStateObserver(fragment, (kotlin.coroutines.Continuation) c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> ClassListObserverKt.classListObserver(fragment, (kotlin.coroutines.Continuation) c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> ClassSectionObserverKt.classSectionObserver(fragment, (kotlin.coroutines.Continuation) c));
            // Left out: the launch of VelvoRioCollectLambda(fragment), which no file declares and no code shows what it collects.
            return kotlin.Unit.INSTANCE;
        }
    }
