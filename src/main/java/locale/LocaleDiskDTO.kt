/*
 * Holds a locale's name and code with value equality: two instances are equal when both strings
 * match, and the hash is 31 times the name's hash plus the code's hash.
 */
package locale

class LocaleDiskDTO(
    val name: String,
    val code: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocaleDiskDTO) return false

        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocaleDiskDTO(name=$name, code=$code)"
    }
}
