/*
 * Continuation bound to a ResumeStep; invokeSuspend forwards to resume, which stores the result,
 * sets the top bit of label and calls the step's run again with itself.
 */
package coroutines.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondResumeStepContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ResumeStep this$0;

   public SecondResumeStepContinuation(ResumeStep resumeStep, Continuation completion) {
      super(completion);
      this.this$0 = resumeStep;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      return resume(value);
   }

   public final Object resume(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.run(null, this);
   }
}
