package app.core

/**
 * Error result.
 */
data class ErrorResult(
    override val data: Any?,
    val errorCode: Int,
    val message: String,
) : ValueDescriptor() {
    override val count: Int
        get() = errorCode

    override val label: String
        get() = message

    override fun hashCode(): Int = ((data?.hashCode() ?: 0) * 31 + message.hashCode()) * 31 + errorCode

    override fun toString(): String = "Error(data=$data, message=$message, errorCode=$errorCode)"
}
