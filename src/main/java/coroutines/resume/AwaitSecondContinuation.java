package coroutines.resume;

import adapters.TextBindingAdapter;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public final class AwaitSecondContinuation extends BaseContinuationImpl {
   public int label;
   public Object result;

   @Override
   public final Object resume(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return TextBindingAdapter.awaitSecond(null, this);
   }

   protected AwaitSecondContinuation() {
      super(null);
   }
}
