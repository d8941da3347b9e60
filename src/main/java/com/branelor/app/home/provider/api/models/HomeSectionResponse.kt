package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class HomeSectionResponse(
    @b_2("home")
    val home: HomeFeedResponse? = null,
    @b_2("meta")
    val meta: HomeMetaResponse = HomeMetaResponse()
)
