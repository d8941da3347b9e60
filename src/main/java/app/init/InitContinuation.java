/*
 * Carries the resume state for a suspending call to StateTransform.transform. invokeSuspend stores
 * the result, flags label, and calls transform again with this object as its continuation, passing
 * null as the first argument.
 */
package app.init;

import app.dispatch.StateTransform;

public final class InitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        
        public int label;
        
        /**
         * Holds the last value this continuation was resumed with.
         */
        public Object result;
        
        public final StateTransform invoker;
        
        public InitContinuation(StateTransform invoker, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.invoker = invoker;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit tells the suspend function that it is being resumed.
            label |= (1 << 31);
            return invoker.transform(null, this);
        }
    }
