/*
 * Owner details attached to a Document, with every field defaulting to an empty string.
 */
package app.document

data class DocumentOwner(
    val arn: String    = "",
    val avatar: String = "",
    val email: String  = "",
    val name: String   = ""
)
