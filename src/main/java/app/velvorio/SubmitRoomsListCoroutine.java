package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import app.functions.Function2;

public final class SubmitRoomsListCoroutine extends lambdas.SuspendLambda implements Function2 {
    
        public Object items;
        
        public final VelvoRioFragment fragment;
        
        public SubmitRoomsListCoroutine(VelvoRioFragment fragment, continuations.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final continuations.Continuation create(Object value, continuations.Continuation completion) {
            SubmitRoomsListCoroutine coroutine = new SubmitRoomsListCoroutine(fragment, completion);
            coroutine.items = value;
            return coroutine;
        }
        
        @Override
        public final Object invoke(Object items, Object completion) {
            SubmitRoomsListCoroutine coroutine = (SubmitRoomsListCoroutine) create((java.util.List) items, (continuations.Continuation) completion);
            core.Unit unit = core.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            results.CoroutineUtils.throwOnFailure(result);
            java.util.List list = (java.util.List) items;
            androidx.recyclerview.widget.r0_2 classSelectorAdapter = fragment.classSelectorAdapter;
            if (classSelectorAdapter != null) {
                classSelectorAdapter.r(list);
            }
            return core.Unit.INSTANCE;
        }
    }
