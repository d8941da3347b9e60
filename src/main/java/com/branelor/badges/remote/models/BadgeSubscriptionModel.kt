/*
 * Gson model of one badge update, with class id, badge type and the badges value kept as an
 * unparsed string. The JSON key "badges" maps to the property named data.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BadgeSubscriptionModel(
    @SerializedName("class_id")
    val classId: String?,

    @SerializedName("badge_type")
    val badgeType: String?,

    @SerializedName("badges")
    val data: String?

)
