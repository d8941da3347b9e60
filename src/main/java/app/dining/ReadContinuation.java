/*
 * Keeps the state of DiningRepository.fetchMeta across a suspension, holding only the helper, the
 * resumed result and labelBits. invokeSuspend stores the result, sets the top bit of labelBits and
 * calls fetchMeta again with itself.
 */
package app.dining;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {
   public DiningRepository helper;
   public Object result;
   public final DiningRepository owner;
   public int labelBits;

   public ReadContinuation(DiningRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchMeta(0L, this);
   }
}
