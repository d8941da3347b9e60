/*
 * Holds one country's display name, flag drawable resource id, calling number and code, and makes
 * the value Parcelable so it can travel in a Bundle; the companion's CREATOR rebuilds it from a
 * Parcel.
 */
package com.branelor.auth.login.ui.adapters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String = "",
    val flagDrawable: Int = 0,
    val countryCodeNumber: String = "",
    val countryCode: String = ""
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CountryCode> = object : Parcelable.Creator<CountryCode> {
            // Reads string, int, string, string, which is the order writeToParcel writes them, so
            // a change to either side must be mirrored in the other; a null string read back
            // becomes "".
            override fun createFromParcel(source: Parcel): CountryCode = CountryCode(
                source.readString().orEmpty(),
                source.readInt(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
            )

            override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(name)
        out.writeInt(flagDrawable)
        out.writeString(countryCodeNumber)
        out.writeString(countryCode)
    }
}
