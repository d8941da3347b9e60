/*
 * Note on a class that embeds its PbisAuthor and carries a translation flag.
 */
package pbis

data class PbisNote(
    val id: String,
    val classId: String,
    val note: String,
    val author: PbisAuthor,
    val createdAt: String,
    val isTranslated: Boolean
)
