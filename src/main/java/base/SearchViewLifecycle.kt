package base

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle

/** Hands each query typed in this search view (on change and on submit) to [onQuery] while [lifecycle] is at least started. */
fun SearchView.setupWithLifecycle(lifecycle: Lifecycle, onQuery: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean = deliver(query)

        override fun onQueryTextChange(newText: String?): Boolean = deliver(newText)

        private fun deliver(text: String?): Boolean {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onQuery(text.orEmpty())
            return true
        }
    })
}
