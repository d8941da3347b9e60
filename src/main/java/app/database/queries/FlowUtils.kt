package app.database.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The flow operations the app's collectors call by name: each one is the kotlinx.coroutines.flow operation of
 * the same meaning.
 */
object FlowUtils {

    // Runs the action on every value until the flow completes (or the caller is cancelled)
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }

    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = collect(flow, action)

    // A newer value cancels the action still running for the previous one
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collectLatest(action)
    }

    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    fun <T> onEach(action: (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach { action(it) }

    // The time-zone update's results go to the list's selection handler
    fun onEach(handler: app.flow.TimezoneSelectionHandler, flow: Flow<Any?>): Flow<Any?> = flow.onEach { handler.handle(it as app.core.ValueSource) }

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    fun <T> createStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}

/** Waits for the flow's first value and keeps it current in [scope] (the document loaders read the school and section once). */
suspend fun <T> Flow<T>.awaitFirst(scope: CoroutineScope): StateFlow<T> = stateIn(scope)

/** Collects this flow into [action]; a newer value cancels the action still running for the one before (a paged list's submit waits on its page). */
suspend infix fun <T> Flow<T>.flowCollect(action: suspend (T) -> Unit) = collectLatest(action)
