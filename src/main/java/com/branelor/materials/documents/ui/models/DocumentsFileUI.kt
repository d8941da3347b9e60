package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import app.documents.actions.OwnerUi

@Keep
data class DocumentsFileUI(
    val url: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val fileExtension: String = "",
    val name: String = "",
    val mimeType: String = "",
    val mimeGroup: String = "",
    val owner: OwnerUi = OwnerUi("", "", "", ""),
    val groups: String = ""
) : DocumentUI() {
    var icon: Int = 0


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(fileExtension)
        parcel.writeString(name)
        parcel.writeString(mimeType)
        parcel.writeString(mimeGroup)
        parcel.writeParcelable(owner, flags)
        parcel.writeString(groups)
    }

    companion object CREATOR : Parcelable.Creator<DocumentsFileUI> {
        override fun createFromParcel(parcel: Parcel): DocumentsFileUI {
            val properties = Array(size = 9) { parcel.readString() ?: "" }
            val owner = parcel.readParcelable<OwnerUi>(OwnerUi::class.java.classLoader) ?: OwnerUi("", "", "", "")
            return DocumentsFileUI(
                properties[0], properties[1], properties[2], properties[3], properties[4],
                properties[5], properties[6], properties[7], properties[8], owner, parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<DocumentsFileUI?> = arrayOfNulls(size)
    }
}
