package app.dispatch

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred

/**
 * Holds a two-argument transform, the deferred that acknowledges it, an optional MessageUiFactory
 * and the caller's coroutine context.
 */
class TransformContext(val transform: (Any?, Any?) -> Any?, val ack: CompletableDeferred<Any?>,
                       val messageUiFactory: MessageUiFactory?,
                       val callerContext: CoroutineContext) : SharedTransformBase()
