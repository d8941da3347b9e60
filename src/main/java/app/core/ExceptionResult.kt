/*
 * Carries only a message; the payload is always null and the code fixed.
 */
package app.core

/**
 * Exception result.
 */
data class ExceptionResult(
    val message: String,
) : ValueDescriptor() {
    /**
     * This is a body property, so equality compares only message, while hashCode still mixes this
     * constant in.
     */
    val errorCode = 99999
    override fun getData(): Any? = null

    override fun getCount(): Int = errorCode

    override fun getLabel(): String = message

    override fun hashCode(): Int = (errorCode * 31 + message.hashCode()) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "Exception(errorCode=$errorCode, message=$message, data=$data)"
}
