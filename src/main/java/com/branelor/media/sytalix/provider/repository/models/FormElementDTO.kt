package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import uj.i0_2
import uj.x_2

@Type("element")
@x_2(ignoreUnknown = true)
@Keep
data class FormElementDTO(
    @Id
    @i0_2("id")
    val id: String? = null,
    @i0_2("title")
    val title: String? = null,
    @i0_2("position")
    val position: Int? = null,
    @i0_2("config")
    val config: Config? = null,
    @i0_2("element_type")
    val elementType: String? = null,
    @i0_2("section_id")
    val sectionId: Int? = null,
    @Relationship("element_choices")
    @i0_2("element_choices")
    val elementChoices: List<ElementChoiceDTO>? = null
)
