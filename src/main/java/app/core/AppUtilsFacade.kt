@file:JvmName("AppUtilsFacade")

package app.core

/**
 * `AppUtilsKt`, the class name Java gives AppUtilsKt.kt's functions, as first-commit Kotlin files call it
 * (`AppUtilsKt.orFalse(x)`): Kotlin can't name a file's facade class, so the name is this value.
 */
val AppUtilsKt: AppUtilsCalls get() = AppUtilsCalls

/** The AppUtilsKt.kt functions called through [AppUtilsKt]. */
object AppUtilsCalls {
    fun orFalse(value: Boolean?): Boolean = value.orFalse()
}
