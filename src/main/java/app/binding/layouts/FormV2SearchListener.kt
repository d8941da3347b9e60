/*
 * Drives the form search box. Each text change cancels any pending search and updates the message
 * and list visibility. Three or more characters schedule a delayed reload with the query, and
 * clearing the text reloads at once with an empty search. Submitting only hides the keyboard.
 */
package app.binding.layouts

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import com.branelor.ruralvista.R
import app.core.isPositive
import app.core.isZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.hideKeyboard

class FormV2SearchListener(val fragment: FormsV2ListFragment) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Reading the lateinit search view throws if it was never set up.
        fragment.searchView
        fragment.binding.root.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.run {
            // The count-down job stays uninitialized until the first search is scheduled.
            val countDownJob = try {
                searchJob
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // Cancelling the pending job means only text left unchanged for 800 ms reaches the
            // data source.
            if (countDownJob != null && countDownJob.isActive) {
                countDownJob.cancel(null)
            }

            newText?.let { text ->
                binding.emptyText.text =
                    getString(if (text.length < 3) R.string.search_label else R.string.no_forms)

                // Example: with "ab" the message shows and the list hides even when items are
                // loaded; with "abc" or "" both follow the item count.
                binding.emptyText.isVisible =
                    (adapter.itemCount.isZero() || (text.length.isPositive() && text.length < 3))
                binding.recyclerView.isVisible =
                    (adapter.itemCount.isZero() || (text.length.isPositive() && text.length < 3)).not()

                if (text.length >= 3) {
                    // Waits for typing to pause before reloading the list with the query.
                    searchJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(800L)
                        formsViewModel.formsDataSourceFactory.search = text
                        // Invalidating the current source makes Paging reload, so the new search
                        // value takes effect.
                        formsViewModel.formsDataSourceFactory.pagingSource?.invalidate()
                    }
                } else if (text.length.isZero()) {
                    formsViewModel.formsDataSourceFactory.search = ""
                    formsViewModel.formsDataSourceFactory.pagingSource?.invalidate()
                }
            }
        }

        // Returning false leaves the search view's default handling in place.
        return false
    }

}
