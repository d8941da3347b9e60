/*
 * Watches the adapter's load states and, once a refresh finishes, shows the notification list if
 * it has items or the empty-results text if not; while loading or after an error, both stay
 * hidden.
 */
package app.notifications.adapter

import android.view.View
import app.core.isPositive
import app.core.isZero
import kotlinx.coroutines.flow.collectLatest
import com.branelor.media.notifications.ui.NotificationsFragment
import androidx.paging.LoadState

suspend fun NotificationsFragment.collectLoadState() =
    adapter.loadStateFlow.collectLatest { loadState ->
        binding.run {
            rvNotifications.visibility = if (loadState.refresh is LoadState.NotLoading &&
                adapter.itemCount.isPositive()
            ) View.VISIBLE
            else View.GONE

            // A refresh that ends with zero items shows this text in place of the list.
            tvEmptyResults.visibility = if (loadState.refresh is LoadState.NotLoading &&
                adapter.itemCount.isZero()
            ) View.VISIBLE
            else View.GONE
        }
    }
