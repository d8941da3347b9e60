/*
 * Gson-mapped query entry holding an id, name and position; each field is nullable and defaults to
 * null.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QueriesResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("position")
    val position: Int? = null
)
