/*
 * Resumption frame for ClassInfoRepository.fetchClassInfo that stores the value it was resumed
 * with and re-enters the method, passing itself as the continuation.
 */
package app.classinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
   public ClassInfoRepository pending;
   public Object result;
   public int label;
   public final ClassInfoRepository owner;

   public FirstStepContinuation(ClassInfoRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ClassInfoRepository repository = this.owner;
      this.result = result;
      // Setting the sign bit flags the label as resumed while keeping its low bits as the saved
      // state.
      this.label |= Integer.MIN_VALUE;
      return repository.fetchClassInfo(null, this);
   }
}
