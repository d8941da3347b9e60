/*
 * An owner profile of four strings, made Parcelable by hand so it can be written to a Parcel and
 * rebuilt from one. writeToParcel and CREATOR must use the same field order: arn, avatar, email,
 * name.
 */
package app.documents.actions

import android.os.Parcel
import android.os.Parcelable

class OwnerUi(
    val arn: String,
    val avatar: String,
    val email: String,
    val name: String
) : Parcelable {

    /**
     * Zero tells the platform that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerUi) return false
        if (arn != other.arn) return false
        if (avatar != other.avatar) return false
        if (email != other.email) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "OwnerUI(arn=$arn, avatar=$avatar, email=$email, name=$name)"
    }

    /**
     * Writes the fields in constructor order. CREATOR reads them back positionally, so reordering
     * them here alone would put values into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(arn)
        writeString(avatar)
        writeString(email)
        writeString(name)
    }

    companion object {

        // Shared creator; the index selects which type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerUi> = object : Parcelable.Creator<OwnerUi> {
            // Reads the four strings in the order they were written. A null read is turned into an
            // empty string by orEmpty, so the non-null properties never get null.
            override fun createFromParcel(source: Parcel) = OwnerUi(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty()
            )

            // Gives the platform a typed array of the requested size, with every slot null until
            // filled.
            override fun newArray(size: Int) = arrayOfNulls<OwnerUi>(size)
        }
    }
}
