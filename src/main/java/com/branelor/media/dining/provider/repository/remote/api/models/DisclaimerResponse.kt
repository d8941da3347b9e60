package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class DisclaimerResponse (
    @b_2("fda_statement")
    val fdaStatement: String? = null,
    @b_2("mobile_link_text")
    val mobileLinkText: String? = null,
)
