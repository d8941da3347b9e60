package app.chat.usecase

/**
 * Error value that sendMessageStatus returns when a resend fails; both fields keep their defaults
 * there.
 */
data class ErrorResult(
    val code: Int = 0,
    val errorMsg: String = ""
) : SuccessMarker {
    override fun toString(): String = "Error(code=$code, errorMsg=$errorMsg)"
}
