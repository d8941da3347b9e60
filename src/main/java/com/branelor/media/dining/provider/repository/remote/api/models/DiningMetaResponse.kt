/*
 * Carries the meta block of a dining response, the query list and the disclaimer, on top of the
 * MetaResponse base; both are null when missing.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
data class DiningMetaResponse (
    @SerializedName("queries")
    val queries: List<QueriesResponse>? = null,
    @SerializedName("disclaimer")
    val disclaimer: DisclaimerResponse? = null,
) : MetaResponse()
