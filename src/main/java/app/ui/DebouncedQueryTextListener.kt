package app.ui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** Passes the search text on once typing has paused; a submit passes it on at once. */
class DebouncedQueryTextListener(
    private val ref: Ref.ObjectRef<Job?>,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onDebouncingQueryTextChange: (String) -> Unit
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        ref.element?.cancel()
        onDebouncingQueryTextChange(query.orEmpty())
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        debounceQuery(ref, lifecycleScope, 300L, onDebouncingQueryTextChange, newText.orEmpty())
        return true
    }
}
