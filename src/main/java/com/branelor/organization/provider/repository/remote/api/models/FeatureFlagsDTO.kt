package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class FeatureFlagsDTO(

    @b_2("forms_service_enabled")
    val isFormsEnabled: Boolean? = null

)
