package assessment

/**
 * A reviewing teacher's id, name and avatar URL. Equality and hashing use all three, so the same
 * id with a different name counts as a different teacher.
 */
class TeacherUI(
    val id: String,
    val name: String,
    val avatarUrl: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeacherUI) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    /**
     * The avatar URL is printed in full along with the id and name.
     */
    override fun toString(): String {
        return "TeacherUI(" +
            "id=$id, " +
            "name=$name, " +
            "avatarUrl=$avatarUrl)"
    }
}
