/*
 * Wraps a failed call's payload, code and message, exposing them through getData, getCount and
 * getLabel.
 */
package app.core

/**
 * Error result.
 */
data class ErrorResult(
    private val data: Any?,
    val errorCode: Int,
    val message: String,
) : ValueDescriptor() {
    override fun getData(): Any? = data

    override fun getCount(): Int = errorCode

    override fun getLabel(): String = message

    /**
     * Hashes the same three constructor fields that data-class equality compares.
     */
    override fun hashCode(): Int = ((data?.hashCode() ?: 0) * 31 + message.hashCode()) * 31 + errorCode

    override fun toString(): String = "Error(data=$data, message=$message, errorCode=$errorCode)"
}
