/*
 * Feeds each page stream from the view model into the adapter; a newer stream cancels submission
 * of the older one.
 */
package app.binding.layouts

import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

class FormV2StateCollector(val fragment: FormsV2ListFragment) {

    suspend fun collect() {
        fragment.formsViewModel.formsFlow.collectLatest { data ->
            fragment.adapter.submitData(data)
        }
    }

}
