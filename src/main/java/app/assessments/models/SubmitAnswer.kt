/*
 * Carries the id of one picked choice; two instances are equal exactly when their choiceId strings
 * match.
 */
package app.assessments.models

class SubmitAnswer(val choiceId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitAnswer) return false

        if (choiceId != other.choiceId) return false

        return true
    }

    override fun hashCode(): Int {
        return choiceId.hashCode()
    }

    override fun toString(): String {
        return "SubmitAnswer(choiceId=$choiceId)"
    }
}
