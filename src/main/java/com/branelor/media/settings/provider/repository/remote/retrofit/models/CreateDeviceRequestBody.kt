package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class CreateDeviceRequestBody(
    @b_2("token") private val fcmToken: String,
    @b_2("uuid") private val uuid: String,
    @b_2("platform") private val platform: String = PLATFORM
) {
    companion object {
        private const val PLATFORM = "Android"
    }
}
