/*
 * Carries the resume state for a suspending call to BranchingCollector.emit. invokeSuspend stores
 * the result, flags label, and calls emit again with null and this object as the continuation.
 */
package app.velvorio;

import app.collect.BranchingCollector;

public final class BridgeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        
        public int label;
        
        /**
         * Holds the last value this continuation was resumed with.
         */
        public Object result;
        
        public final BranchingCollector invoker;
        
        public BridgeContinuation(BranchingCollector invoker, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.invoker = invoker;
        }
        
        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The sign bit tells the suspend function that it is being resumed.
            label |= (1 << 31);
            return invoker.emit(null, this);
        }
    }
