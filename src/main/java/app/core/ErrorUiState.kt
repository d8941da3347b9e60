/*
 * Holds an error payload with optional message, code and string resource, defaulting to empty or
 * zero.
 */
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
    /**
     * Only the payload is exposed here.
     */
    override fun getValue(): Any? = data

    override fun toString(): String =
        "Error(data=$data, message=$message, errorCode=$errorCode, stringRes=$stringRes)"
}
