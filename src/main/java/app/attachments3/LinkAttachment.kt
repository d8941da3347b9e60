/*
 * Parcelable holding one link url so it can travel in Intents or Bundles, with equality and hash
 * based on the url alone. writeToParcel writes only the url string, and CREATOR reads that one
 * string back, so both sides must keep the same single-field layout.
 */
package app.attachments3

import android.os.Parcel
import android.os.Parcelable

class LinkAttachment(@JvmField val url: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Link(url=$url)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAttachment) return false
        return this.url == other.url
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAttachment> =
            object : Parcelable.Creator<LinkAttachment> {
                override fun createFromParcel(parcel: Parcel): LinkAttachment {
                    // The writer always stores a non-null url, and !! throws NullPointerException
                    // if the parcel instead holds null at this position.
                    return LinkAttachment(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LinkAttachment?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
