package com.branelor.attachments.provider.domain

import android.os.Parcelable

import androidx.annotation.Keep

import android.os.Parcel

@Keep
data class Attachment(
    val id: String = "",
    val presigned_url: String = "",
    val public_url: String = "",
    val fileName: String = "",
    val mime_type: String = "",
    val alt_text: String = "",
    val isFlagged: Boolean,
    val fileSize: Long = 0,
) : Parcelable {
    /** A link attached to a submission, or an uploaded file */
    val type: app.attachments.AttachmentKind
        get() = if (app.attachments.AttachmentType.findFileType(mime_type) == app.attachments.AttachmentType.LINK) app.attachments.AttachmentKind.LINK
            else app.attachments.AttachmentKind.FILE

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(presigned_url)
        dest.writeString(public_url)
        dest.writeString(fileName)
        dest.writeString(mime_type)
        dest.writeString(alt_text)
        dest.writeInt(if (isFlagged) 1 else 0)
        dest.writeLong(fileSize)
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(source: Parcel): Attachment = Attachment(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readLong()
        )

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
