package attachments

import android.os.Parcel
import android.os.Parcelable
import app.attachments.AttachmentType

/**
 * An uploaded attachment as the lists, the viewer, the chat messages, the form answers and their bindings show it:
 * the stored file (id, file name, public URL, MIME type, creation time, size in bytes, flag) and what the views
 * read from it.
 */
data class AttachmentUI(
    val id: String = "",
    val fileName: String = "",
    val publicUrl: String = "",
    val mimeType: String = "",
    val rawCreatedAt: String = "",
    val fileSize: String = "0",
    val flagged: Boolean = false
) : Parcelable {

    /** The form answers name the same fields as the attachments API does. */
    constructor(
        id: String,
        file_name: String,
        public_url: String,
        mime_type: String,
        file_size: String,
        is_flagged: Boolean
    ) : this(id, file_name, public_url, mime_type, "", file_size, is_flagged)

    @JvmField
    val name: String = fileName

    @JvmField
    val url: String = publicUrl

    @JvmField
    val downloadUrl: String = publicUrl

    @JvmField
    val attachmentDownloadLink: String = publicUrl

    @JvmField
    val createdAt: String = rawCreatedAt

    @JvmField
    val description: String = fileName

    /** The file's MIME type, as the download's document picker takes it. */
    @JvmField
    val contentType: String = mimeType

    @JvmField
    val type: AttachmentType = when {
        fileName.isEmpty() && publicUrl.isNotEmpty() -> AttachmentType.LINK
        AttachmentType.findFileType(fileName) != AttachmentType.UNDEFINED -> AttachmentType.findFileType(fileName)
        else -> AttachmentType.findFileType(mimeType)
    }

    /** Set once the file was saved on the device. */
    @JvmField
    var downloaded: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fileName)
        dest.writeString(publicUrl)
        dest.writeString(mimeType)
        dest.writeString(rawCreatedAt)
        dest.writeString(fileSize)
        dest.writeInt(if (flagged) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentUI> {
        override fun createFromParcel(source: Parcel): AttachmentUI = AttachmentUI(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString() ?: "0",
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<AttachmentUI?> = arrayOfNulls(size)
    }
}
