/*
 * Carries a reporter's names and ids for display, and makes them Parcelable by writing five
 * strings and reading them back in the same order in CREATOR.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReporterUI(
    val firstName: String = "",
    val friendlyId: String = "",
    val id: String = "",
    val lastName: String = "",
    val userId: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is firstName, friendlyId, id, lastName, userId, and CREATOR must read them in
     * exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(friendlyId)
        dest.writeString(id)
        dest.writeString(lastName)
        dest.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReporterUI> = object : Parcelable.Creator<ReporterUI> {
            // Null strings from the parcel become empty strings, matching the constructor
            // defaults.
            override fun createFromParcel(source: Parcel) = ReporterUI(
                firstName = source.readString().orEmpty(),
                friendlyId = source.readString().orEmpty(),
                id = source.readString().orEmpty(),
                lastName = source.readString().orEmpty(),
                userId = source.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<ReporterUI>(size)
        }
    }
}
