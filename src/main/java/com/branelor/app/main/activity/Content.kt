package com.branelor.app.main.activity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

class PushNotificationMapper {

    /** The content of a push notification, read from its JSON `content` extra; null when it is not one. */
    fun map(content: String): Content? = try {
        Gson().fromJson(content, Content::class.java)
    } catch (e: JsonParseException) {
        null
    }

    @Keep
    data class Content(
        @SerializedName("class_id")
        val classId: String?,
        @SerializedName("parent_type")
        val parentType: String?,
        @SerializedName("chat_thread_id")
        val threadId: String?,
        @SerializedName("resource_id")
        val resourceId: String?,
        @SerializedName("stream_id")
        val streamId: String?,
        @SerializedName("wards_ids")
        val wards: List<String>?,
    )
}
