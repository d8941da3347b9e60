/*
 * Wraps an upstream flow so that each collection passes the downstream collector through a
 * DeliveryIdFilter built with the stored message; collect chooses the filter variant from mode and
 * forwards the upstream collect result.
 */
package app.chat.messages;

import com.branelor.chat.provider.domain.models.Message;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.flow.MappingFlow;

public final class MessageFlowCollector implements Flow {
   // Selects which DeliveryIdFilter variant wraps the downstream collector.
   public final int mode;
   public final Flow upstream;
   public final Message message;

   public MessageFlowCollector(MappingFlow mappingFlow, Message message, int mode) {
      this.mode = mode;
      this.upstream = mappingFlow;
      this.message = message;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object unit = Unit.INSTANCE;
      int mode = this.mode;
      Flow upstream = this.upstream;
      Message message = this.message;
      // Only 0 picks variant 0; every other mode value, including negatives, falls to variant 1.
      switch(mode) {
      case 0: {
         Object outcome = upstream.collect(new DeliveryIdFilter(collector, message, 0), continuation);
         // COROUTINE_SUSPENDED is passed through so the caller suspends; a completed result is
         // replaced by Unit.
         return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
      }
      default: {
         Object outcome = upstream.collect(new DeliveryIdFilter(collector, message, 1), continuation);
         return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
      }
      }
   }
}
