package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import app.functions.Function2;

public final class SetRoomsLoadingCoroutine extends lambdas.SuspendLambda implements Function2 {
    
        public boolean loading;
        
        public final VelvoRioFragment fragment;
        
        public SetRoomsLoadingCoroutine(VelvoRioFragment fragment, continuations.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final continuations.Continuation create(Object value, continuations.Continuation completion) {
            SetRoomsLoadingCoroutine coroutine = new SetRoomsLoadingCoroutine(fragment, completion);
            coroutine.loading = (Boolean) value;
            return coroutine;
        }
        
        @Override
        public final Object invoke(Object value, Object completion) {
            boolean booleanValue = (Boolean) value;
            continuations.Continuation continuation = (continuations.Continuation) completion;
            SetRoomsLoadingCoroutine coroutine = (SetRoomsLoadingCoroutine) create(booleanValue, continuation);
            core.Unit unit = core.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            results.CoroutineUtils.throwOnFailure(result);
            boolean z = loading;
            int i = VelvoRioFragment.DEFAULT_POSITION;
            fragment.updateClassSelection(z);
            return core.Unit.INSTANCE;
        }
    }
