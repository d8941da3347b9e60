/*
 * Holds a StreamDomain with a class name and an optional ward name as a successful ResultHolder,
 * compared field by field.
 */
package app.core.result

import app.stream.data.StreamDomain

class StreamSuccess(
    val stream: StreamDomain,
    val className: String,
    val wardName: String?,
) : ResultHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamSuccess) return false
        if (stream != other.stream) return false
        if (className != other.className) return false
        if (wardName != other.wardName) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with multiplier 31; a null wardName adds 0, so
        // the result is then 31 * (31 * streamHash + classNameHash).
        var result = stream.hashCode()
        result = 31 * result + className.hashCode()
        result = 31 * result + (wardName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Success(stream=$stream, className=$className, wardName=$wardName)"
    }
}
