/*
 * Continuation that resumes a StateMachine: resume stores the value, sets the top bit of label and
 * hands itself to StateMachine.advance together with the owning machine. nextState starts null and
 * is not touched here.
 */
package coroutines.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final StateMachine this$0;
   public StateMachine nextState;

   public StateMachineContinuation(StateMachine stateMachine, Continuation completion) {
      super(completion);
      this.this$0 = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      return resume(value);
   }

   public final Object resume(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return StateMachine.advance(this.this$0, this);
   }
}
