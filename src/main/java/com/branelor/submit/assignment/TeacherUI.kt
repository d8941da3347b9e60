package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = ""
) : Parcelable {
    val fullName: String
        get() = "$firstName $lastName"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatarUrl)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<TeacherUI> {
        override fun createFromParcel(parcel: Parcel): TeacherUI {
            val properties = Array(size = 5) { parcel.readString() ?: "" }
            return TeacherUI(properties[0], properties[1], properties[2], properties[3], properties[4])
        }

        override fun newArray(size: Int): Array<TeacherUI?> = arrayOfNulls(size)
    }
}
