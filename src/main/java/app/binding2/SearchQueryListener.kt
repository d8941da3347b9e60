/*
 * Filters the selection dialog's full list by item name and submits the result to the adapter,
 * both when the query is submitted and on every text change.
 */
package app.binding2

import androidx.appcompat.widget.SearchView
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import java.util.Locale

class SearchQueryListener(private val dialog: SelectionBottomSheetDialog) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?) = filterList(query)

    override fun onQueryTextChange(newText: String?) = filterList(newText)

    private fun filterList(query: String?): Boolean {
        dialog.adapter.submitList(dialog.list.filter {
            // A null or empty query keeps every item. Otherwise the match is a case-insensitive
            // substring test in the default locale, so "ba" matches "Bay".
            if (query.isNullOrEmpty()) true else {
                it.name.lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault()))
            }
        })
        // Returning true marks the query event as handled.
        return true
    }
}
