/*
 * Maps one JSON:API resource of type "element_choice": a selectable option that FormElementDTO
 * lists under its "element_choices" relationship.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Type("element_choice")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ElementChoiceDTO(
    @Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("title")
    val title: String? = null
)
