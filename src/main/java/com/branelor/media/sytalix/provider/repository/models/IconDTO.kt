package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type
import jsonmapping.ApiField
import jsonmapping.JsonIgnoreUnknown

@Type(value = "icon")
@JsonIgnoreUnknown(ignoreUnknown = true)
@Keep
data class IconDTO(
    @Id
    @ApiField("id")
    val id: String? = null,
    @ApiField("name")
    val name: String? = null,
    @ApiField("black_image_url")
    val blackImageUrl: String? = null,
    @ApiField("black_svg")
    val blackSVG: String? = null,
    @ApiField("white_image_url")
    val whiteImageUrl: String? = null,
    @ApiField("white_svg")
    val whiteSVG: String? = null
)
