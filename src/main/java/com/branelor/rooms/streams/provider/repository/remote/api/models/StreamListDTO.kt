/*
 * Holds one page of streams parsed from JSON by Gson, together with the tokens that fetch the next
 * or previous page and any page metadata.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.branelor.api.models.RoomsMetaResponse

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the response leaves that field null; the
 * metadata is read from either page_info or pageInfo.
 */
@Keep
data class StreamListDTO(
    @SerializedName("streamObjects")
    val streamList: List<StreamDTO>? = null,

    @SerializedName("nextPageToken")
    val nextPageToken: String? = null,

    @SerializedName("previousPageToken")
    val previousPageToken: String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"]) val meta : RoomsMetaResponse? = null,
)
