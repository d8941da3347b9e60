/*
 * Listens to the view model's form events and refreshes the single adapter row at each emitted
 * position.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FormV2DetailsFragment.collectState() {
    viewModel.formEvents.collectLatest {
        individualFormAdapter.notifyItemRangeChanged(
            it,
            1
        )
    }
}
