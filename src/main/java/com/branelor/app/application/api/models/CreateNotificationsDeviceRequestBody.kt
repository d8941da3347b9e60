/*
 * Gson body for registering a device push token. The private fields are still serialised under
 * their given keys, and platform defaults to Android.
 */
package com.branelor.app.application.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateNotificationsDeviceRequestBody(
    @SerializedName("token")
    private val token: String = "",
    @SerializedName("uuid")
    private val uuid: String = "",
    @SerializedName("platform")
    private val platform: String = "Android"
)
