/*
 * A suspend lambda that hands a list of items to the fragment's class selector adapter. create
 * stores the value in items on a new instance. invoke casts the value to a List, creates the
 * instance and runs its body at once.
 */
package app.velvorio;

import com.branelor.classsectionmenu.VelvoRioFragment;

import kotlin.jvm.functions.Function2;

public final class SubmitRoomsListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    
        public Object items;
        
        public final VelvoRioFragment fragment;
        
        public SubmitRoomsListCoroutine(VelvoRioFragment fragment, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.fragment = fragment;
        }
        
        @Override
        public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            SubmitRoomsListCoroutine coroutine = new SubmitRoomsListCoroutine(fragment, completion);
            coroutine.items = value;
            return coroutine;
        }
        
        @Override
        public final Object invoke(Object items, Object completion) {
            // A value that is not a List throws ClassCastException here; null passes the cast.
            SubmitRoomsListCoroutine coroutine = (SubmitRoomsListCoroutine) create((java.util.List) items, (kotlin.coroutines.Continuation) completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            java.util.List list = (java.util.List) items;
            FeatureAdapter classSelectorAdapter = fragment.classSelectorAdapter;
            // If the fragment has no adapter yet, the list is dropped, not queued. Otherwise
            // submitList receives the list exactly as given, null included.
            if (classSelectorAdapter != null) {
                classSelectorAdapter.submitList(list);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
