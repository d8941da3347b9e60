/*
 * Gson shapes of the pages answer: a list of named pages with their content; any missing field
 * stays null, and @Keep holds them through shrinking.
 */
package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PagesResponse(
    @SerializedName("pages")
    val pages: List<PageResponse>? = null,
)

@Keep
data class PageResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content")
    val content: String? = null,
)
