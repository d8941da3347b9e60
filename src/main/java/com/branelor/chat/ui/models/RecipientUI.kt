/*
 * Holds one recipient for display, with a role string resource id, a derived full name and an
 * observable selection flag. It can be passed between components as a Parcelable. writeToParcel
 * writes the eight constructor values in a fixed order. CREATOR reads them back in that same order
 * and turns null strings into empty ones.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import com.branelor.ruralvista.R

@Keep
data class RecipientUI(
    val id: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    val role: Int = R.string.student_type,
    val wards: String = ""
) : Parcelable {

    // Derived name and selection state live outside the constructor, so they are not parcelled or compared.
    val fullName = listOf(firstName, lastName).joinToString(separator = " ")
    val isSelected = ObservableBoolean(false)
    fun getPlaceHolderBackgroundColor() = R.color.tan10
    fun getPlaceHolderFontColor() = R.color.purpleEggplant

    override fun describeContents() = 0

    /**
     * This order must stay in step with CREATOR.createFromParcel, because adding or moving a field
     * on one side only would misread every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
        dest.writeString(email)
        dest.writeInt(role)
        dest.writeString(wards)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientUI> = object : Parcelable.Creator<RecipientUI> {
            // readString can return null, so orEmpty falls back to the constructor's empty-string
            // defaults.
            override fun createFromParcel(source: Parcel) = RecipientUI(
                id = source.readString().orEmpty(),
                userId = source.readString().orEmpty(),
                firstName = source.readString().orEmpty(),
                lastName = source.readString().orEmpty(),
                avatarUrl = source.readString().orEmpty(),
                email = source.readString().orEmpty(),
                role = source.readInt(),
                wards = source.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<RecipientUI>(size)
        }
    }
}
