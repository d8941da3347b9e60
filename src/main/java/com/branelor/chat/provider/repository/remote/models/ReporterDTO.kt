package com.branelor.chat.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Who reported a flagged message, as the chat api names them in a message's flag details. */
@Keep
@Parcelize
data class ReporterDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "first_name", alternate = ["firstName"]) val firstName: String? = null,
    @SerializedName(value = "friendly_id", alternate = ["friendlyId"]) val friendlyId: String? = null,
    @SerializedName(value = "last_name", alternate = ["lastName"]) val lastName: String? = null,
    @SerializedName(value = "user_id", alternate = ["userId"]) val userId: String? = null,
) : Parcelable
