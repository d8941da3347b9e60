package result

/**
 * The reason a [Failure] carries when a call failed in a way it can't tell apart (an exception, an unsuccessful
 * response or an empty body).
 */
object UnknownFailure {
    val instance: UnknownFailure
        get() = this
}
