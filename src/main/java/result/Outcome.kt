package result

/**
 * The result of a call that says both what a success carries ([T]) and what kind of failure it can end in ([E]):
 * a [Success] with the value, or a [Failure] with the reason it failed.
 */
sealed class Outcome<out T, out E> {

    data class Success<out T>(val value: T) : Outcome<T, Nothing>()

    data class Failure(val reason: Any?) : Outcome<Nothing, Nothing>()
}
