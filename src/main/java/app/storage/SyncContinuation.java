/*
 * Keeps the state of SectionLoader.searchDocuments between suspensions, with helper, name, key and
 * flag holding the call's values. When resumed, invokeSuspend stores the result, sets the top bit
 * of labelBits and calls searchDocuments again with itself.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
   public SectionLoader helper;
   public String name;
   public String key;
   public boolean flag;
   public Object result;
   public final SectionLoader owner;
   public int labelBits;

   public SyncContinuation(SectionLoader owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.searchDocuments(null, null, false, this);
   }
}
