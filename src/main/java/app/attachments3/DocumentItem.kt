/*
 * Value type pairing a possibly null uri with a file name; equality and hash use both fields, so
 * two items with the same name but different uris stay distinct in sets and maps.
 */
package app.attachments3

import android.net.Uri

class DocumentItem(@JvmField val uri: Uri?, @JvmField val fileName: String) {
    override fun toString(): String = "Document(fileName=$fileName, uri=$uri)"
    override fun hashCode(): Int = fileName.hashCode() * 31 + (uri?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DocumentItem)
            return false
        return fileName == other.fileName && uri == other.uri
    }
}
