package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable

@Keep
class DocumentsFolderUI(
    var folderId: Long = ROOT_FOLDER_ID,
    var folderName: String = "",
    var assets: List<DocumentsFileUI> = emptyList(),
    var folders: List<DocumentsFolderUI> = emptyList(),
    var itemsCount: Int = 0
) : DocumentUI(folderId) {

    val documents: List<DocumentUI>
        get() = arrayListOf<DocumentUI>().apply {
            if (folders.isNotEmpty())
                addAll(folders)
            if (assets.isNotEmpty())
                addAll(assets)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(folderId)
        parcel.writeString(folderName)
        parcel.writeTypedList(assets)
        parcel.writeTypedList(folders)
        parcel.writeInt(itemsCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsFolderUI> = object : Parcelable.Creator<DocumentsFolderUI> {
            override fun createFromParcel(parcel: Parcel): DocumentsFolderUI = DocumentsFolderUI(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.createTypedArrayList(DocumentsFileUI.CREATOR).orEmpty(),
                parcel.createTypedArrayList(this).orEmpty(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<DocumentsFolderUI?> = arrayOfNulls(size)
        }

        const val ROOT_FOLDER_ID = -1L
        const val SEARCH_TEMP_FOLDER_ID = -2L
        const val EMPTY_ASSETS = 0
    }
}
