/*
 * Classifies a file, folder, link or post into one kind from its MIME type or extension, using
 * each constant's list of MimeType pairs. fromMimeType and fromExtension walk the constants in
 * declaration order and return the first that matches, so the order of the constants decides ties.
 * A missing value gives NULL and an unknown one gives UNSUPPORTED. matchesMimeType also accepts
 * any image/, audio/ or video/ type for the three media kinds, while extensions must match exactly
 * after lowercasing; getMimeType maps an extension back to the first listed MIME type.
 */
package app.android

import java.util.Locale

/**
 * Kind of a file, folder or link of the materials and chat attachments, found from its
 * extension or mime type. The preview and icon code branch on it (and on its ordinal).
 */
enum class DocumentType(val defaultMimeTypes: List<MimeType>) {
    /**
     * Declared first, so it wins any first-match lookup it takes part in:
     * fromMimeType("text/html") gives LINK.
     */
    LINK(listOf(MimeType("link", "link"), MimeType("text/html", "html"))),
    PDF(listOf(MimeType("application/pdf", "pdf"))),
    MS_WORD(
        listOf(
            MimeType("application/msword", "doc"),
            MimeType("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"),
        )
    ),
    MS_EXCEL(
        listOf(
            MimeType("application/vnd.ms-excel", "xls"),
            MimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx"),
        )
    ),
    MS_POWERPOINT(
        listOf(
            MimeType("application/vnd.ms-powerpoint", "ppt"),
            MimeType("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx"),
        )
    ),
    /**
     * Holds no MIME types, so it never matches; the lookups return it as the fallback for
     * unrecognized input.
     */
    UNSUPPORTED(emptyList()),
    IMAGE(
        listOf(
            MimeType("image/jpeg", "jpeg"),
            MimeType("image/jpeg", "jpg"),
            MimeType("image/png", "png"),
            MimeType("image/gif", "gif"),
        )
    ),
    AUDIO(
        listOf(
            MimeType("audio/mpeg", "mp3"),
            MimeType("audio/wav", "wav"),
            MimeType("audio/aac", "aac"),
            MimeType("audio/ogg", "oga"),
            MimeType("audio/x-ms-wma", "wma"),
        )
    ),
    VIDEO(
        listOf(
            MimeType("video/mp4", "mp4"),
            MimeType("video/quicktime", "mov"),
            MimeType("video/3gpp", "3gp"),
            MimeType("video/webm", "webm"),
            MimeType("video/x-msvideo", "avi"),
            MimeType("video/x-matroska", "mkv"),
            MimeType("video/mpeg", "mpeg"),
        )
    ),
    FOLDER(listOf(MimeType("folder", "folder"))),
    POST(listOf(MimeType("post", "post"))),
    /**
     * Its one extension is empty, which matchesExtension rejects, and fromMimeType skips this
     * constant, so "application/octet-stream" resolves to UNSUPPORTED.
     */
    UNDEFINED(listOf(MimeType("application/octet-stream", ""))),
    NULL(emptyList());

    /** Whether [mimeType] is one of this type's, or of its family (`image/…`, `audio/…`, `video/…`). */
    infix fun matches(mimeType: String?): Boolean = matchesMimeType(mimeType)

    fun matchesMimeType(mimeType: String?): Boolean {
        val type = mimeType?.lowercase(Locale.ROOT) ?: return false
        if (defaultMimeTypes.any { it.mime.equals(type, ignoreCase = true) }) return true
        // Family fallback, tried only after the exact list: "image/webp" is not listed but starts
        // with "image/", so it matches IMAGE.
        return when (this) {
            IMAGE -> type.startsWith("image/")
            AUDIO -> type.startsWith("audio/")
            VIDEO -> type.startsWith("video/")
            else -> false
        }
    }

    fun matchesExtension(extension: String?): Boolean {
        val ext = extension?.lowercase(Locale.ROOT) ?: return false
        return ext.isNotEmpty() && defaultMimeTypes.any { it.extension == ext }
    }

    fun supportsExtension(extension: String?): Boolean = this != UNSUPPORTED && matchesExtension(extension)

    companion object {
        @JvmStatic
        fun fromMimeType(mimeType: String?): DocumentType {
            if (mimeType == null) return NULL
            return entries.firstOrNull { it != UNDEFINED && it.matchesMimeType(mimeType) } ?: UNSUPPORTED
        }

        @JvmStatic
        fun fromExtension(extension: String?): DocumentType {
            if (extension.isNullOrEmpty()) return NULL
            return entries.firstOrNull { it.matchesExtension(extension) } ?: UNSUPPORTED
        }

        @JvmStatic
        fun isSupported(extension: String?): Boolean = fromExtension(extension).let { it != UNSUPPORTED && it != NULL }

        @JvmStatic
        fun getMimeType(extension: String?): String? {
            val ext = extension?.lowercase(Locale.ROOT) ?: return null
            // Flattens every constant's pairs in declaration order and takes the first with this
            // extension: "JPG" lowercases to "jpg" and gives "image/jpeg", while an unknown or
            // null extension gives null.
            return entries.flatMap { it.defaultMimeTypes }.firstOrNull { it.extension == ext }?.mime
        }
    }
}
