package app.notifications.adapter

import kotlinx.coroutines.flow.collectLatest
import com.branelor.media.notifications.ui.NotificationsFragment

private suspend fun NotificationsFragment.collectNotifications() =
    _viewModel.pagedNotifications.collectLatest {
        adapter.u(it)
    }
