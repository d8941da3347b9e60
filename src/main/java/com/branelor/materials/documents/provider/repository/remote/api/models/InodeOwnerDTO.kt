/*
 * Carries the owner object nested in an inode; id and name stay null when absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class InodeOwnerDTO(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null
)
