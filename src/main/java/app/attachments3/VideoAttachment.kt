/*
 * Value type for a picked video with a possibly null uri and a file name. Equality and hash use
 * both fields, and a null uri adds 0 to the hash.
 */
package app.attachments3

import android.net.Uri

class VideoAttachment(@JvmField val uri: Uri?, @JvmField val fileName: String) {
    override fun toString(): String =
        "VideoAttachment(fileName=$fileName, uri=$uri)"

    override fun hashCode(): Int = fileName.hashCode() * 31 + (uri?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is VideoAttachment)
            return false
        return this.fileName == other.fileName &&
                this.uri == other.uri
    }
}
