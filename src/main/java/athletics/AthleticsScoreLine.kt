/*
 * One score text line with an id and a primary flag.
 */
package athletics

data class AthleticsScoreLine(
    val id: String,
    val isPrimary: Boolean,
    val text: String
)
