/*
 * Loads the form by its id from the repository and passes every emission to FormResponseCollector
 * in mode 1.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2

internal suspend fun FormV2DetailsViewModel.load(
    form: FormV2
) {
    formRepository.loadForm(form.id).collect(FormResponseCollector(this, 1))
}
