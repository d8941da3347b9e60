package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A class description translated into the user's language. */
@Keep
data class TranslatedContentDTO(
    @SerializedName("description") val description: String? = null,
)
