package app.core

/**
 * Generic error Ui State class.
 */
data class ErrorUiState(
    val data: Any?,
    val message: String = "",
    val errorCode: Int = 0,
    val stringRes: Int = 0,
) : ValueSource() {
    override val value: Any?
        get() = data

    override fun toString(): String =
        "Error(data=$data, message=$message, errorCode=$errorCode, stringRes=$stringRes)"
}
