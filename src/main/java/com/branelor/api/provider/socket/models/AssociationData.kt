/*
 * Id, title and type nested as "association" in MessageData; each defaults to an empty string when
 * absent.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssociationData(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: String = "",
)
