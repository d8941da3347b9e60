/*
 * Reloads the message list adapter only when isPositive holds for the given id.
 */
package app.chat2

import app.core.isPositive
import com.branelor.chat.ui.MessagesListFragment

suspend fun MessagesListFragment.adapterRefreshCollector(id: Int) {
    if (id.isPositive()) {
        adapter.refresh()
    }
}
