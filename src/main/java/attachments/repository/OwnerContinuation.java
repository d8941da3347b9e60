/*
 * Continuation record whose resumption stores the result, sets the sign bit of label and calls
 * ActionHandler.unwrapResult with itself.
 */
package attachments.repository;

import app.di.ActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class OwnerContinuation extends ContinuationImpl {
   public Object lastResult;
   public int label;
   public final ActionHandler owner;


   public OwnerContinuation(ActionHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      int label = this.label;
      int flag = Integer.MIN_VALUE;
      // The lower bits are kept, so label 2 becomes 0x80000002 before unwrapResult is called.
      label |= flag;
      this.label = label;
      return this.owner.unwrapResult(this);
   }
}
