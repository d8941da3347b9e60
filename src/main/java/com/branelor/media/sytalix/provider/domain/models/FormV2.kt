/*
 * Parcelable form record in the domain layer; only the id is required, and all other fields
 * default to null.
 */
package com.branelor.media.sytalix.provider.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FormV2(
    val id: String,
    val name: String? = null,
    val status: String? = null,
    val secondaryOrganizationId: String? = null,
    val closeDate: String? = null,
    val url: String? = null,
    val createdAt: String? = null,
    val uniqueId: String? = null,
    val schoolAppMenuVisibility: Boolean? = false,
    val brandId: String? = null,
    val description: String? = null,
    val formWhiteIcon: String? = null,
) : Parcelable
