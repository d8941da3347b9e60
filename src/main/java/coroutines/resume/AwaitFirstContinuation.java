package coroutines.resume;

import adapters.TextBindingAdapter;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public final class AwaitFirstContinuation extends BaseContinuationImpl {
   public int label;
   public Object result;

   @Override
   public final Object resume(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return TextBindingAdapter.awaitFirst(null, this);
   }

   protected AwaitFirstContinuation() {
      super(null);
   }
}
