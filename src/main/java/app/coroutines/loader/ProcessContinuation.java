/*
 * Resumption frame for NewsRepository.fetchArticles that stores the resumed value and re-enters
 * the method with zeros, null and itself as the continuation.
 */
package app.coroutines.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
   public NewsRepository pending;
   public Object result;
   public int label;
   public final NewsRepository owner;

   public ProcessContinuation(NewsRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      NewsRepository repository = this.owner;
      this.result = result;
      // Setting the sign bit flags the label as resumed while keeping its low bits as the saved
      // state.
      this.label |= Integer.MIN_VALUE;
      return repository.fetchArticles(0, 0, 0L, null, this);
   }
}
