package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import actors.MessageActor

// Consumes one queued message per pending count and stops once the count drops to zero.
internal fun runCounted(actor: MessageActor): suspend CoroutineScope.() -> Unit = {
  check(actor.remainingMessages.get() > 0)
  do {
    actor.scope.coroutineContext.ensureActive()
    actor.consumeMessage(actor.messageQueue.receive())
  } while (actor.remainingMessages.decrementAndGet() != 0)
}
