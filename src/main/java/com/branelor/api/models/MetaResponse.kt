package com.branelor.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
open class MetaResponse(
    @b_2("links") val links: LinksResponse? = null,
)
