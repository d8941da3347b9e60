/*
 * Data holder for a directory listing: subdirectories and files as Document values, plus path
 * entries.
 */
package app.document

data class Directory(
    val createdAt: String = "",
    val directories: List<Document> = listOf(),
    val name: String = "",
    val files: List<Document> = listOf(),
    val id: Long = 0,
    val path: List<DirectoryPath> = listOf(),
    val updatedAt: String = ""
)
