package app.imageeditor.ui

import android.net.Uri
import android.os.Parcelable
import android.os.Parcel
import java.io.File

data class ImageEdit(
        var uri: Uri,
        var imageWebUrl: String,
        var imageDescription: String,
        var selected: Boolean,
        var position: Int,
        var imageFile: File?
) : Parcelable {
    // Local file path when available, otherwise the web URL
    val source: String
        get() = imageFile?.absolutePath ?: imageWebUrl

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(imageWebUrl)
        dest.writeString(imageDescription)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(position)
        dest.writeSerializable(imageFile)
    }

    companion object CREATOR : Parcelable.Creator<ImageEdit> {
        override fun createFromParcel(source: Parcel): ImageEdit = ImageEdit(
            source.readParcelable(Uri::class.java.classLoader)!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt(),
            source.readSerializable() as File?
        )

        override fun newArray(size: Int): Array<ImageEdit?> = arrayOfNulls(size)
    }
}
