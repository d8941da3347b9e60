/*
 * Gson model for feature flags; a null flag means the JSON key was absent or null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureFlagsDTO(

    @SerializedName("forms_service_enabled")
    val isFormsEnabled: Boolean? = null

)
