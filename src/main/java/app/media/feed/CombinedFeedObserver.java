/*
 * Coroutine body, run in a fragment's scope, that starts two sibling coroutines for the same
 * CombinedFeedFragment: one runs a ListCollector and one an EmptyStateCollector. create makes a
 * fresh copy bound to the scope value, and invoke runs that copy's body once.
 */
package app.media.feed;

import com.branelor.media.combined.feed.ui.CombinedFeedFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CombinedFeedObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Receiver scope stored by create. invokeSuspend casts it to CoroutineScope, so the body must
    * run on an instance made by create.
    */
   public Object scope;
   public final CombinedFeedFragment fragment;

   public CombinedFeedObserver(CombinedFeedFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      CombinedFeedObserver observer = new CombinedFeedObserver(this.fragment, continuation);
      observer.scope = value;
      return observer;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      CombinedFeedObserver observer = (CombinedFeedObserver)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so its result is dropped and Unit is returned directly.
      observer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // Separate launches let the two collections run concurrently instead of one waiting for the
      // other. EmptyCoroutineContext adds nothing to the scope's own context.
      BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ListCollector(this.fragment).collect(continuation));
      BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmptyStateCollector(this.fragment).collect(continuation));
      return Unit.INSTANCE;
   }
}
