/*
 * Keeps the state of ClassListLoader.loadClasses between suspensions: helper, name, key, flag and
 * the MutableStateFlow held in state carry the call's working values. When resumed, invokeSuspend
 * records the result, sets the top bit of labelBits and calls loadClasses again with this
 * continuation.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateContinuation extends ContinuationImpl {
   public ClassListLoader helper;
   public String name;
   public String key;
   public MutableStateFlow state;
   public boolean flag;
   public Object result;
   public int labelBits;
   public final ClassListLoader owner;

   public UpdateContinuation(ClassListLoader owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.loadClasses(null, false, this);
   }
}
