package app.document

data class Document(
        val id:   Long           = 0,
        val name: String         = "",
        val createdAt:   String  = "",
        val updatedAt:   String  = "",
        val downloadUrl: String  = "",
        val previewUrl:  String  = "",
        val mimeType:    String  = "",
        val owner:       DocumentOwner = DocumentOwner(),
        val groups: String       = "",
        val size: String         = "",
        val childrenCount: Int   = 0,
        val isFolder: Boolean    = false
)
{
    /** A folder or an asset of the section documents (v1) api: its item count, preview and download paths, extension and size. */
    constructor(
        id: Long = 0,
        name: String = "",
        isDirectory: Boolean,
        itemsCount: Int,
        pathPreview: String = "",
        path: String = "",
        fileExtension: String = "",
        fileSize: String = "",
    ) : this(
        id = id, name = name, downloadUrl = path, previewUrl = pathPreview, mimeType = fileExtension,
        size = fileSize, childrenCount = itemsCount, isFolder = isDirectory
    )
}
