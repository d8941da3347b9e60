/*
 * Continuation bound to a ResumeStep: when resumed, it stores the result, sets the top bit of
 * label and calls run on that step again with itself and a null first argument.
 */
package coroutines.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstResumeStepContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ResumeStep this$0;

   public FirstResumeStepContinuation(ResumeStep resumeStep, Continuation completion) {
      super(completion);
      this.this$0 = resumeStep;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.run(null, this);
   }
}
