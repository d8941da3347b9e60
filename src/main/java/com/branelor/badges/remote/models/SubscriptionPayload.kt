/*
 * Outer data wrapper of a subscription message. Its data leads to OnUpdateUserBadges and then to
 * BadgeSubscriptionModel.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionPayload(
    @SerializedName("data")
    val data: OnUpdateUserBadges?
)
