package core

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/** Runs [action] on each event sent to this channel while [owner] is at least started. */
fun <T> ReceiveChannel<T>.observeOnUILifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            for (event in this@observeOnUILifecycle) action(event)
        }
    }
}

/** Runs [action] with the search text once the user stops typing, while [lifecycle] lasts. */
fun SearchView.onQueryTextChanged(lifecycle: Lifecycle, action: (String) -> Unit) {
    val query = MutableStateFlow("")
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(text: String?): Boolean {
            query.value = text.orEmpty()
            return true
        }

        override fun onQueryTextChange(text: String?): Boolean {
            query.value = text.orEmpty()
            return true
        }
    })
    lifecycle.coroutineScope.launch {
        query.drop(1).debounce(300).collect { action(it) }
    }
}

/** Asks the user where to save [fileName] (a document of [mimeType]); the launcher's callback gets the picked place. */
fun ActivityResultLauncher<String>.saveDocument(fileName: String, mimeType: String) {
    launch(fileName)
}
