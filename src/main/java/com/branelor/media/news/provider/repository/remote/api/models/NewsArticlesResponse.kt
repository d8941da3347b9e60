package com.branelor.media.news.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import xp.b_2

@Keep
data class NewsArticlesResponse(
    @b_2("articles") val articles: List<NewsArticleDTO>? = null,
    @b_2("meta") val meta: MetaResponse? = null
)
