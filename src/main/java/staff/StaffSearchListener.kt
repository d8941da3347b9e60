/*
 * Turns search box typing into staff searches, with a delay before each one. Every keystroke
 * cancels the search still waiting in the fragment. A new one is scheduled only for text that
 * qualifies, and it updates both the fragment's stored query and the view model after the delay.
 */
package staff

import androidx.appcompat.widget.SearchView
import app.core.notEqual
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StaffSearchListener(private val fragment: StaffFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = queryTextSubmit()

    override fun onQueryTextChange(newText: String?): Boolean = queryTextChange(newText)

    private fun queryTextSubmit(): Boolean {
        // Submitting only drops focus, which hides the keyboard. Returning true marks the submit
        // as handled, and the search itself comes from the text-change path.
        fragment.searchView.clearFocus()
        return true
    }

    private fun queryTextChange(newText: String?): Boolean {
        fragment.searchJob?.cancel()
        newText?.let {
            // The text must be empty or at least 2 characters, differ from the current query and
            // come from an expanded search view. For example, "a" is ignored, while "" clears the
            // search.
            if ((it.length == 0 || it.length >= 2) && notEqual(newText, fragment.searchQuery) && fragment.searchItem.isActionViewExpanded) {
                it
            } else {
                null
            }
        }?.let {
            // Debounce typing before running the search.
            fragment.searchJob = CoroutineScope(Dispatchers.Main).launch {
                // Each keystroke cancels the previous job, so only text left unchanged for 800 ms
                // reaches the view model.
                delay(800L)
                fragment.searchQuery = it
                fragment.staffViewModel.setSearchQuery(it)
            }
        }
        return false
    }
}
