/*
 * Holds six string fields and a list of attachments, and writes itself into an Android Parcel by
 * hand so it can travel in bundles and navigation arguments. writeToParcel writes the six strings
 * and then a count-prefixed run of attachments. createFromParcel in the CREATOR companion must
 * read them back in exactly that order, or fields land in the wrong slots.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.branelor.attachments.provider.domain.Attachment

@Keep
data class ContentUI(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<Attachment> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(feedback)
        parcel.writeString(version)
        parcel.writeString(createdAt)
        parcel.writeString(turnedAt)

        // The count goes before the items so the reader knows how many attachments to read; an
        // empty list writes only 0.
        parcel.writeInt(attachments.size)
        attachments.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentUI> {
        override fun createFromParcel(parcel: Parcel): ContentUI {
            // Reads the six strings in declaration order (id, content, feedback, version,
            // createdAt, turnedAt), turning any null into an empty string to match the defaults.
            val properties = Array(size = 6) { parcel.readString() ?: "" }
            val attachmentsSize = parcel.readInt()
            val attachments = mutableListOf<Attachment>()
            // Each attachment read is asserted non-null with !!, so a parcel holding a null entry
            // throws here.
            repeat(attachmentsSize) {
                attachments.add(
                    parcel.readParcelable<Attachment>(Attachment::class.java.classLoader)!!
                )
            }
            return ContentUI(
                properties[0],
                properties[1],
                properties[2],
                properties[3],
                properties[4],
                properties[5],
                attachments = attachments
            )
        }

        override fun newArray(size: Int): Array<ContentUI?> {
            return arrayOfNulls(size)
        }
    }
}
