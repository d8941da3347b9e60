/*
 * Keeps the state of ChatThreadPageRefresher.load across a suspension. The scope, flow and
 * collector fields hold values load needs after resuming, while result and labelBits hold the
 * resumed value and the step reached.
 */
package app.chat.paging;

import app.chat.thread.ThreadMessagesCollector;
import app.core.ValueSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ScopeContinuation extends ContinuationImpl {
   public ChatThreadPageRefresher scope;
   public ValueSource flow;
   public ThreadMessagesCollector collector;
   public Object result;
   public int labelBits;
   public final ChatThreadPageRefresher owner;

   public ScopeContinuation(ChatThreadPageRefresher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
