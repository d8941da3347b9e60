/*
 * Keeps the state of StudentDataFetcher.fetchStudentOverview between suspensions, with helper,
 * name and id holding the call's values. When resumed, invokeSuspend stores the delivered result
 * and calls fetchStudentOverview again with this continuation as the last argument.
 */
package app.counter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FindContinuation extends ContinuationImpl {
   public StudentDataFetcher helper;
   public String name;
   public Long id;
   public Object result;
   public final StudentDataFetcher owner;
   public int labelBits;

   public FindContinuation(StudentDataFetcher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.fetchStudentOverview(null, null, 0, this);
   }
}
