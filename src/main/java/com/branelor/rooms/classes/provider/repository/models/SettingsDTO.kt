/*
 * Holds per-feature on/off flags that Gson parses from JSON; several Kotlin names differ from
 * their keys, such as class_info mapping to isClassInfoEnabled.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was absent or null, which is not the same as an explicit false.
 */
@Keep
data class SettingsDTO(
    @SerializedName("documents") val isDocumentsEnabled: Boolean? = null,
    @SerializedName("messages") val isMessagesEnabled: Boolean? = null,
    @SerializedName("class_info") val isClassInfoEnabled: Boolean? = null,
    @SerializedName("announcements") val isAnnouncementsEnabled: Boolean? = null,
    @SerializedName("classwork") val isClassworkEnabled: Boolean? = null,
    @SerializedName("behavior") val isBehaviorEnabled: Boolean? = null,
    @SerializedName("materials") val isMaterialsEnabled: Boolean? = null
)
