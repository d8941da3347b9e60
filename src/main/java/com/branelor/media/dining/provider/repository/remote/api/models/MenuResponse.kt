/*
 * One menu as Gson reads it: the meals and the date stay raw strings, and the mutable fields
 * default to null except id, which starts at 0.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuResponse (
    @SerializedName("id") var id: Long? = 0L,
    @SerializedName("name") var name: String? = null,
    @SerializedName("breakfast") var breakfast: String? = null,
    @SerializedName("lunch") var lunch: String? = null,
    @SerializedName("dinner") var dinner: String? = null,
    @SerializedName("date") var date: String? = null
)
