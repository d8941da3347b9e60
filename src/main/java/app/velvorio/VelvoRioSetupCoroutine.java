package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import app.functions.Function2;

public final class VelvoRioSetupCoroutine extends lambdas.SuspendLambda implements Function2 {
    
        public Object scope;
        
        public final VelvoRioFragment fragment;
        
        public VelvoRioSetupCoroutine(VelvoRioFragment fragment, continuations.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final continuations.Continuation create(Object value, continuations.Continuation completion) {
            VelvoRioSetupCoroutine coroutine = new VelvoRioSetupCoroutine(fragment, completion);
            coroutine.scope = value;
            return coroutine;
        }
        
        @Override
        public final Object invoke(Object scope, Object completion) {
            VelvoRioSetupCoroutine coroutine = (VelvoRioSetupCoroutine) create((support.RefreshScope) scope, (continuations.Continuation) completion);
            core.Unit unit = core.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            results.CoroutineUtils.throwOnFailure(result);
            support.RefreshScope scope = (support.RefreshScope) this.scope;
            VelvoRioFragment fragment = this.fragment;
            builders.CoroutineLauncher.launch(scope, null, 0, new CollectSelectedClassesCoroutine(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new CollectWardListCoroutine(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new CollectTitleCoroutine(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new CollectVisibilityCoroutine(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new SelectClassBadgeObserver(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new FeaturesStateObserver(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new ClassListObserver(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new ClassSectionObserver(fragment, null), 3);
            builders.CoroutineLauncher.launch(scope, null, 0, new VelvoRioCollectLambda(fragment, null), 3);
            return core.Unit.INSTANCE;
        }
    }
