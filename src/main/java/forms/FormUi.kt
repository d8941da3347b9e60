package forms

import android.os.Parcelable
import android.os.Parcel

data class FormUI(
    val id: String,
    val uniqueId: String,
    val title: String,
    val status: String,
    val closeDate: String,
    val brandId: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(uniqueId)
        dest.writeString(title)
        dest.writeString(status)
        dest.writeString(closeDate)
        dest.writeString(brandId)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<FormUI> {
        override fun createFromParcel(source: Parcel): FormUI = FormUI(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<FormUI?> = arrayOfNulls(size)
    }
}
