/*
 * Keeps the suspension state of ActionHandler.resolveState, holding only a result and labelBits.
 * When resumed, invokeSuspend records the delivered result, sets the top bit and calls
 * resolveState again with this continuation.
 */
package app.storage;

import app.di.ActionHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public final ActionHandler owner;
   public int labelBits;

   public FetchContinuation(ActionHandler owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.resolveState(null, this);
   }
}
