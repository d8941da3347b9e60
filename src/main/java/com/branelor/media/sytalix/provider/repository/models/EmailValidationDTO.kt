package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class EmailValidationDTO(
    @field:b_2("email")
    val email: String = "",
    @field:b_2("form_unique_id")
    val formId: String = ""
)
