/*
 * Continuation record for AttachmentsRepository.saveAttachments; on resumption it stores the
 * result, sets the sign bit of label and calls saveAttachments again with a null list and itself
 * as the continuation.
 */
package attachments.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RepositoryFirstContinuation extends ContinuationImpl {
   public AttachmentsRepository owner;
   public List attachments;
   public Object lastResult;
   public int label;
   public final AttachmentsRepository repository;


   public RepositoryFirstContinuation(AttachmentsRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      int label = this.label;
      int flag = Integer.MIN_VALUE;
      // Setting the sign bit keeps the lower bits, so label 0 becomes Integer.MIN_VALUE and label
      // 1 becomes 0x80000001.
      label |= flag;
      this.label = label;
      return this.repository.saveAttachments((List)null, this);
   }
}
