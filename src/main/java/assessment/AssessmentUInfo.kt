/*
 * A value holder for an assessment's title and point texts, whose equality, hash and text form
 * cover all four string fields.
 */
package assessment

class AssessmentUInfo(
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssessmentUInfo) return false
        if (title != other.title) return false
        if (points != other.points) return false
        if (maxPoints != other.maxPoints) return false
        if (questionCount != other.questionCount) return false
        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in declaration order with a multiplier of 31, so objects that are
        // equal under equals always hash alike.
        var result = title.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + maxPoints.hashCode()
        result = 31 * result + questionCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssessmentUInfo(" +
            "title=$title, " +
            "points=$points, " +
            "maxPoints=$maxPoints, " +
            "questionCount=$questionCount)"
    }
}
