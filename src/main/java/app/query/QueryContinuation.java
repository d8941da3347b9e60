/*
 * Keeps the state of SectionNotificationsLoader.loadNotifications across a suspension, with
 * startValue and endValue held as boxed Integers. invokeSuspend stores the resumed result, sets
 * the top bit of labelBits and calls loadNotifications again with this continuation last.
 */
package app.query;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
   public SectionNotificationsLoader helper;
   public Integer startValue;
   public Integer endValue;
   public Object result;
   public int labelBits;
   public final SectionNotificationsLoader owner;

   public QueryContinuation(SectionNotificationsLoader owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.loadNotifications(null, null, this);
   }
}
