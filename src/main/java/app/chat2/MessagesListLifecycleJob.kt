package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.chat.ui.MessagesListFragment

/**
 * Runs the messages list loader each time the fragment reaches the started state.
 */
suspend fun MessagesListFragment.MessagesListLifecycleJob(layoutManager: LinearLayoutManager) {
    repeatOnLifecycle(Lifecycle.State.STARTED) { messagesListLoader(layoutManager) }
}
