/*
 * Carries an icon resource of JSON:API type "icon", which the converter links into
 * FormsResponseDTO.icon through the form's relationship. It stores a black and a white variant,
 * each as an image URL and as SVG text, and any of them may be null.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Type(value = "icon")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class IconDTO(
    @Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("black_image_url")
    val blackImageUrl: String? = null,
    @JsonProperty("black_svg")
    val blackSVG: String? = null,
    @JsonProperty("white_image_url")
    val whiteImageUrl: String? = null,
    @JsonProperty("white_svg")
    val whiteSVG: String? = null
)
