/*
 * Parcelable attachment record in which every field except isFlagged has an empty or zero default,
 * so callers must pass isFlagged. Its type is LINK only when AttachmentType.findFileType maps
 * mime_type to LINK, and FILE otherwise.
 */
package com.branelor.attachments.provider.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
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
}
