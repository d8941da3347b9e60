package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class FormsRequestResponse(
    @b_2("form")
    val form: com.branelor.media.forms.provider.repository.api.models.FormResponse? = null
)
