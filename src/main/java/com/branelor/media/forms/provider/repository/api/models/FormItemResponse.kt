/*
 * Gson model of one entry in a field's items list; absent keys stay null.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormItemResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
)
