/*
 * A suspend lambda that passes a boolean loading state to the fragment's updateClassSelection.
 * create copies the value into loading on a new instance. invoke unboxes the value, creates that
 * instance and runs its body at once, so each call handles exactly one value.
 */
package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import kotlin.jvm.functions.Function2;

public final class SetRoomsLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    
        public boolean loading;
        
        public final VelvoRioFragment fragment;
        
        public SetRoomsLoadingCoroutine(VelvoRioFragment fragment, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            SetRoomsLoadingCoroutine coroutine = new SetRoomsLoadingCoroutine(fragment, completion);
            // The value must be a Boolean: null makes the unboxing throw NullPointerException, and
            // any other type throws ClassCastException.
            coroutine.loading = (Boolean) value;
            return coroutine;
        }
        
        @Override
        public final Object invoke(Object value, Object completion) {
            boolean booleanValue = (Boolean) value;
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
            SetRoomsLoadingCoroutine coroutine = (SetRoomsLoadingCoroutine) create(booleanValue, continuation);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed Result is rethrown before the fragment is touched.
            kotlin.ResultKt.throwOnFailure(result);
            boolean z = loading;
            int i = VelvoRioFragment.DEFAULT_POSITION;
            fragment.updateClassSelection(z);
            return kotlin.Unit.INSTANCE;
        }
    }
