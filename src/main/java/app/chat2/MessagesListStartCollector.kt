/*
 * Collects the adapter's load states into MessagesListCoroutine only while the fragment is
 * STARTED, and restarts collection each time it becomes started again.
 */
package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.database.queries.flowCollect
import com.branelor.chat.ui.MessagesListFragment

suspend fun MessagesListFragment.messagesListStartCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        adapter.loadStateFlow flowCollect MessagesListCoroutine(this@messagesListStartCollector)
    }
}
