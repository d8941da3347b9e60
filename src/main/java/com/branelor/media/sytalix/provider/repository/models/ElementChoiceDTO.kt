package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type
import uj.i0_2
import uj.x_2

@Type("element_choice")
@x_2(ignoreUnknown = true)
@Keep
data class ElementChoiceDTO(
    @Id
    @i0_2("id")
    val id: String? = null,
    @i0_2("title")
    val title: String? = null
)
