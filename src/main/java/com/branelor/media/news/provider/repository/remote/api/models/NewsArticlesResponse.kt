/*
 * Gson wrapper for a page of articles: the article list and its paging meta, each null when the
 * key is absent.
 */
package com.branelor.media.news.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
data class NewsArticlesResponse(
    @SerializedName("articles") val articles: List<NewsArticleDTO>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null
)
