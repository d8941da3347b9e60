package app.attachments

/**
 * The kinds of attachment the app shows, each with the file extensions it covers. The order is the one the
 * icon and viewer switches rely on (TXT..XLS open in the document viewer, IMAGE inline, the rest as links).
 */
enum class AttachmentType(val extensions: List<String>) {
    TXT(listOf("txt", "rtf")),
    PDF(listOf("pdf")),
    DOC(listOf("doc", "docx", "odt")),
    PPT(listOf("ppt", "pptx", "odp")),
    XLS(listOf("xls", "xlsx", "csv", "ods")),
    IMAGE(listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")),
    AUDIO(listOf("mp3", "aac", "m4a", "wav", "ogg", "flac", "amr")),
    LINK(listOf("link", "url")),
    VIDEO(listOf("mp4", "mov", "m4v", "3gp", "webm", "mkv", "avi")),
    UNDEFINED(emptyList());

    companion object {
        /** The type whose extensions hold [fileType] (an extension, a file name or a MIME type), else UNDEFINED. */
        @JvmStatic
        fun findFileType(fileType: String?): AttachmentType {
            val key = fileType.orEmpty().lowercase().substringAfterLast('.').substringAfterLast('/')
            return values().firstOrNull { type -> type.extensions.contains(key) } ?: UNDEFINED
        }

        /** True when [extension] belongs to a type that is a file (neither a link nor unknown). */
        @JvmStatic
        fun isDownloadableExtension(extension: String?): Boolean {
            val type = findFileType(extension)
            return type != LINK && type != UNDEFINED
        }
    }
}
