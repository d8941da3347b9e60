package app.notifications.adapter

import app.database.queries.collectFlow
import com.branelor.media.notifications.ui.NotificationsFragment

private suspend fun NotificationsFragment.collectNotifications() =
    _viewModel.pagedNotifications.collectFlow {
        adapter.u(it)
    }
