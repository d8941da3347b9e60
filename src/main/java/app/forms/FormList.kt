/*
 * Pairs a list of FormV2 forms with a total count.
 */
package app.forms

import com.branelor.media.sytalix.provider.domain.models.FormV2

class FormList (
    val total:Int,
    val forms:List<FormV2>
)
