package base

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle

/** Hands each query typed in this search view (on change and on submit) to [onQuery] while [lifecycle] is at least started; a submit of the text just handed on is not handed on again. */
fun SearchView.setupWithLifecycle(lifecycle: Lifecycle, onQuery: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        private var last: String? = null

        override fun onQueryTextSubmit(query: String?): Boolean = deliver(query)

        override fun onQueryTextChange(newText: String?): Boolean = deliver(newText)

        private fun deliver(text: String?): Boolean {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && text.orEmpty() != last) onQuery(text.orEmpty().also { last = it })
            return true
        }
    })
}
