/*
 * Continuation record for a suspending call to AttachmentsViewModelHandler.handleResult; on
 * resumption it stores the result and re-enters handleResult with this object.
 */
package app.attachments3;

import app.core.ValueSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ViewModelContinuation extends ContinuationImpl {
   public AttachmentsViewModelHandler owner;
   public ValueSource result;
   public Object lastResult;
   public int label;
   public final AttachmentsViewModelHandler viewModel;


   public ViewModelContinuation(AttachmentsViewModelHandler viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      int label = this.label;
      int flag = Integer.MIN_VALUE;
      // Only the sign bit is set and the low bits keep their value, so label 1 becomes 0x80000001;
      // handleResult is then called with null as its state argument.
      label |= flag;
      this.label = label;
      return this.viewModel.handleResult((ValueSource)null, this);
   }
}
