/*
 * Collects the fragment's view model formState through FlowUtils and passes each value to a
 * FormV2DetailsCollector for that fragment.
 */
package app.sytalix.ui

import app.database.queries.FlowUtils
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import kotlinx.coroutines.CoroutineScope

class FormV2DetailsCollector2(val fragment: FormV2DetailsFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {FlowUtils.collect(fragment.viewModel.formState, FormV2DetailsCollector(fragment))}

}
