/*
 * Wraps a successful payload; message and stringRes are always empty and zero.
 */
package app.core

/**
 * Generic success Ui State class.
 */
data class SuccessUiState(
    val data: Any?,
) : ValueSource() {
    val message: String = ""
    val stringRes: Int = 0

    override fun getValue(): Any? = data

    /**
     * Equality compares only data, since the constants are body properties; the hash still
     * includes them.
     */
    override fun hashCode(): Int = ((data?.hashCode() ?: 0) * 31 + message.hashCode()) * 31 + stringRes

    override fun toString(): String = "Success(data=$data, message=$message, stringRes=$stringRes)"
}
