/*
 * Envelope for a form request: the form sits under the JSON key "form" and is null when that key
 * is absent.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormsRequestResponse(
    @SerializedName("form")
    val form: com.branelor.media.forms.provider.repository.api.models.FormResponse? = null
)
