package com.branelor.media.news.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.feed.FeedItem

@Keep
data class NewsUI(
    var id: Long = 0,
    var title: String? = "",
    var content: String? = "",
    var content_text: String = "",
    var time_ago: String = "",
    var author: String = "",
    var author_avatar: String = "",
    var cover_image: String = "",
    var link: String = "",
    var gallery_images: List<String> = listOf(),
) : FeedItem(id), Parcelable {

    // An article travels to its details dialog as a navigation argument
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(content_text)
        dest.writeString(time_ago)
        dest.writeString(author)
        dest.writeString(author_avatar)
        dest.writeString(cover_image)
        dest.writeString(link)
        dest.writeStringList(gallery_images)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsUI> {
            override fun createFromParcel(source: Parcel) = NewsUI(
                source.readLong(), source.readString(), source.readString(), source.readString().orEmpty(),
                source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
                source.readString().orEmpty(), source.readString().orEmpty(), source.createStringArrayList().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<NewsUI>(size)
        }
    }
}
