package com.branelor.media.sytalix.provider.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class FormV2(
    val id: String,
    val name: String? = null,
    val status: String? = null,
    val secondaryOrganizationId: String? = null,
    val closeDate: String? = null,
    val url: String? = null,
    val createdAt: String? = null,
    val uniqueId: String? = null,
    val schoolAppMenuVisibility: Boolean? = false,
    val brandId: String? = null,
    val description: String? = null,
    val formWhiteIcon: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(secondaryOrganizationId)
        dest.writeString(closeDate)
        dest.writeString(url)
        dest.writeString(createdAt)
        dest.writeString(uniqueId)
        dest.writeValue(schoolAppMenuVisibility)
        dest.writeString(brandId)
        dest.writeString(description)
        dest.writeString(formWhiteIcon)
    }

    companion object CREATOR : Parcelable.Creator<FormV2> {
        override fun createFromParcel(source: Parcel): FormV2 = FormV2(
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<FormV2?> = arrayOfNulls(size)
    }
}
