package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import app.school.model.LinksColor
import xp.b_2

@Keep
data class InfoDTO(

    @b_2("school_name")
    val schoolName: String? = null,

    @b_2("primary_color")
    val primaryColor: PrimaryColorDTO? = null,

    @b_2("links_color")
    val linksColor: LinksColor? = null,
)
