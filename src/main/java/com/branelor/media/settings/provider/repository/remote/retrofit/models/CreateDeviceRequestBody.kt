/*
 * Request body that Gson writes as JSON with the keys token, uuid and platform. Gson reads the
 * private fields by reflection, so nothing else needs getters. Platform defaults to PLATFORM when
 * the caller omits it.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateDeviceRequestBody(
    @SerializedName("token") private val fcmToken: String,
    @SerializedName("uuid") private val uuid: String,
    @SerializedName("platform") private val platform: String = PLATFORM
) {
    companion object {
        private const val PLATFORM = "Android"
    }
}
