package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import xp.b_2

@Keep
data class DiningMetaResponse (
    @b_2("queries")
    val queries: List<QueriesResponse>? = null,
    @b_2("disclaimer")
    val disclaimer: DisclaimerResponse? = null,
) : MetaResponse()
