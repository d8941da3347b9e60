package app.chat.usecase

/**
 * Returned by sendMessageAndRecordStatus when a send fails; code and errorMsg keep their defaults.
 */
data class SendMessageError(
    val code: Int = 0,
    val errorMsg: String = ""
) : ResultMarker {
    override fun toString(): String = "Error(code=$code, errorMsg=$errorMsg)"
}
