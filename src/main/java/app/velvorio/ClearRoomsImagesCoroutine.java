/*
 * A suspend lambda that navigates back by popping the back stack of the fragment's NavController.
 * create builds a fresh instance carrying the same fragment for each call. invoke builds one and
 * runs its body straight away, then returns Unit.
 */
package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import kotlin.jvm.functions.Function2;

public final class ClearRoomsImagesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    
        public final VelvoRioFragment fragment;
        
        public ClearRoomsImagesCoroutine(VelvoRioFragment fragment, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            return new ClearRoomsImagesCoroutine(fragment, completion);
        }
        
        @Override
        public final Object invoke(Object value, Object completion) {
            // The value must be Unit, or the cast throws ClassCastException. The body runs at once
            // and returns without suspending.
            ClearRoomsImagesCoroutine coroutine = (ClearRoomsImagesCoroutine) create((kotlin.Unit) value, (kotlin.coroutines.Continuation) completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resume value is a failed Result, before any navigation happens.
            kotlin.ResultKt.throwOnFailure(result);
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
            return kotlin.Unit.INSTANCE;
        }
    }
