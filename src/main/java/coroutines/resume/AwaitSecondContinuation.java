/*
 * Continuation with no completion: each resume stores the value, sets the top bit of label and
 * re-enters TextBindingAdapter.awaitSecond, passing itself along.
 */
package coroutines.resume;

import adapters.TextBindingAdapter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitSecondContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   @Override
   protected final Object invokeSuspend(Object value) {
      return resume(value);
   }

   public final Object resume(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return TextBindingAdapter.awaitSecond(null, this);
   }

   protected AwaitSecondContinuation() {
      super(null);
   }
}
