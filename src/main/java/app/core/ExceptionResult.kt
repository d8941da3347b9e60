package app.core

/**
 * Exception result.
 */
data class ExceptionResult(
    val message: String,
) : ValueDescriptor() {
    val errorCode = 99999
    override val data: Any? = null

    override val count: Int
        get() = errorCode

    override val label: String
        get() = message

    override fun hashCode(): Int = (errorCode * 31 + message.hashCode()) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "Exception(errorCode=$errorCode, message=$message, data=$data)"
}
