/*
 * Keeps the state of ChatMessagesPageLoader.load across a suspension. The value, input, flow and
 * collector fields carry load's working values, result receives what the awaited call produced,
 * and invokeSuspend re-enters load with this same object.
 */
package app.chat.paging;

import app.chat.thread.ChatThreadMessagesList;
import app.core.ValueSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ValueContinuation extends ContinuationImpl {
   public Object value;
   public Object input;
   public ValueSource flow;
   public ChatThreadMessagesList collector;
   public Object result;
   public int labelBits;
   public final ChatMessagesPageLoader owner;

   public ValueContinuation(ChatMessagesPageLoader owner, Continuation continuation) {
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
