/*
 * One entry of a directory path, pairing a display name with a path string.
 */
package app.document

data class DirectoryPath(
    val name: String,
    val path: String
)
