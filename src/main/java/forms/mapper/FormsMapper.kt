package forms.mapper

import com.branelor.media.sytalix.provider.domain.models.FormV2
import forms.FormUI

/** Maps the forms of a list page to the rows the forms list shows. */
class FormsMapper {

    fun map(forms: List<FormV2>): List<FormUI> = forms.map { form ->
        FormUI(
            id = form.id,
            uniqueId = form.uniqueId.orEmpty(),
            title = form.name.orEmpty(),
            status = form.status.orEmpty(),
            closeDate = form.closeDate.orEmpty(),
            brandId = form.brandId.orEmpty(),
            description = form.description.orEmpty(),
        )
    }
}
