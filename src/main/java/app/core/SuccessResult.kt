package app.core

/**
 * Generic success result class.
 *
 * @property data Expect any to support any data type.
 */
data class SuccessResult(
    private val data: Any?,
) : ValueDescriptor() {
    val errorCode = 0
    val message: String = ""

    override fun getData(): Any? = data

    override fun getCount(): Int = errorCode

    override fun getLabel(): String = message

    override fun hashCode(): Int = ((data?.hashCode() ?: 0) * 31 + errorCode) * 31 + message.hashCode()

    override fun toString(): String = "Success(data=$data, errorCode=$errorCode, message=$message)"
}
