package com.branelor.auth.login.ui

import kotlinx.coroutines.flow.Flow

/** A screen state as it is loaded: loading, loaded with its data, or failed. */
sealed class Stateful<out T> {

    object OnLoading : Stateful<Nothing>()

    class OnSuccess<T>(val data: T) : Stateful<T>()

    class OnFailure(val error: Throwable) : Stateful<Nothing>()
}

/** Hands each state of the flow to [action]. */
suspend fun <T> Flow<Stateful<T>>.render(action: suspend (Stateful<T>) -> Unit) {
    collect { action(it) }
}
