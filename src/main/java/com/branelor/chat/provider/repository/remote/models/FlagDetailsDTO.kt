/*
 * Moderation flag on a message as parsed from the server: who reported it, its status, and how and
 * when it was resolved.
 */
package com.branelor.chat.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelable so it can be carried in a Bundle or Intent; every field is nullable and defaults to
 * null, and status and times stay raw strings.
 */
@Keep
@Parcelize
data class FlagDetailsDTO(
    @SerializedName(
        value = "reported_by",
        alternate = ["reportedBy"]
    )
    val reportedBy: ReporterDTO? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName(
        value = "message_flag_id",
        alternate = ["messageFlagId"]
    )
    val messageFlagId: String? = null,

    @SerializedName(
        value = "resolved_at",
        alternate = ["resolvedAt"]
    )
    val resolvedAt: String? = null,

    @SerializedName(
        value = "resolution_type",
        alternate = ["resolutionType"]
    )
    val resolutionType: String? = null
) : Parcelable
