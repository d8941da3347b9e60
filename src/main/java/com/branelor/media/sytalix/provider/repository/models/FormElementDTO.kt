/*
 * Maps a JSON:API "element" resource, which is one form element. It carries a title, position,
 * element type and section id as plain attributes, and its settings as a nested Config object. Its
 * options are attached as ElementChoiceDTO records through the "element_choices" relationship, and
 * the converter fills that list from the linked resources.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Type("element")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class FormElementDTO(
    @Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("position")
    val position: Int? = null,
    @JsonProperty("config")
    val config: Config? = null,
    @JsonProperty("element_type")
    val elementType: String? = null,
    @JsonProperty("section_id")
    val sectionId: Int? = null,
    @Relationship("element_choices")
    @JsonProperty("element_choices")
    val elementChoices: List<ElementChoiceDTO>? = null
)
