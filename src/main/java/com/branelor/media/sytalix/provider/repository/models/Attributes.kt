/*
 * Wraps the list of answers under the answers key.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Attributes(
    @SerializedName("answers")
    val answers: ArrayList<Answer>,
)
