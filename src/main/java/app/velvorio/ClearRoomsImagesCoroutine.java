package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import kotlin.jvm.functions.Function2;

public final class ClearRoomsImagesCoroutine extends lambdas.SuspendLambda implements Function2 {
    
        public final VelvoRioFragment fragment;
        
        public ClearRoomsImagesCoroutine(VelvoRioFragment fragment, continuations.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final continuations.Continuation create(Object value, continuations.Continuation completion) {
            return new ClearRoomsImagesCoroutine(fragment, completion);
        }
        
        @Override
        public final Object invoke(Object value, Object completion) {
            ClearRoomsImagesCoroutine coroutine = (ClearRoomsImagesCoroutine) create((core.Unit) value, (continuations.Continuation) completion);
            core.Unit unit = core.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            results.CoroutineUtils.throwOnFailure(result);
            com.bumptech.glide.e_2.n(fragment).p();
            return core.Unit.INSTANCE;
        }
    }
