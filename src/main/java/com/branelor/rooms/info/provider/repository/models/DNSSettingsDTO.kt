/*
 * Gson fills these endpoint addresses from a JSON settings object, each under the key its
 * annotation names. A key missing from the JSON leaves that field at its null default.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DNSSettingsDTO(
    @SerializedName("chatBaseUrl") val chatBaseUrl: String? = null,
    @SerializedName("badgesHttpsUrl") val badgesHttpsUrl: String? = null,
    @SerializedName("lmsChatWebsocketsUrl") val lmsChatWebsocketsUrl: String? = null,
    @SerializedName("badgesWssUrl") val badgesWssUrl: String? = null,
    @SerializedName("graphqlWebsocketsUrl") val graphqlWebsocketsUrl: String? = null,
)
