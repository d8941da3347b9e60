/*
 * Keeps the suspension state of StateTransform.transform, holding just a result and labelBits.
 * When resumed, invokeSuspend saves the delivered result, sets the top bit of labelBits and
 * re-enters transform with this same continuation.
 */
package app.storage;

import app.dispatch.StateTransform;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final StateTransform owner;

   public StoreContinuation(StateTransform owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.transform(null, this);
   }
}
