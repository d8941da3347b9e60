/*
 * Keeps the state of ClassIncentiveFetcher.fetchIncentives between suspensions: helper, id, offset
 * and limit hold the call's values. On resumption invokeSuspend saves the delivered result, flags
 * labelBits and calls fetchIncentives again, passing this continuation as the last argument.
 */
package app.counter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CountContinuation extends ContinuationImpl {
   public ClassIncentiveFetcher helper;
   public Long id;
   public int offset;
   public int limit;
   public Object result;
   public final ClassIncentiveFetcher owner;
   public int labelBits;

   public CountContinuation(ClassIncentiveFetcher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchIncentives(null, 0, 0, this);
   }
}
