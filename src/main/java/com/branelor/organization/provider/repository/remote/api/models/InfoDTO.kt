/*
 * Gson model of a school's display info; the primary color is nested as PrimaryColorDTO, while the
 * links color maps straight onto the app's LinksColor type.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import app.school.model.LinksColor
import com.google.gson.annotations.SerializedName

@Keep
data class InfoDTO(

    @SerializedName("school_name")
    val schoolName: String? = null,

    @SerializedName("primary_color")
    val primaryColor: PrimaryColorDTO? = null,

    @SerializedName("links_color")
    val linksColor: LinksColor? = null,
)
