/*
 * Feeds each paging snapshot from the view model into the adapter; collectLatest cancels a pending
 * submit once a newer snapshot arrives.
 */
package app.notifications.adapter

import kotlinx.coroutines.flow.collectLatest
import androidx.paging.PagingData
import app.notifications.model.NewsItemModel
import com.branelor.media.notifications.ui.NotificationsFragment

suspend fun NotificationsFragment.collectNotifications() =
    _viewModel.pagedNotifications.collectLatest {
        @Suppress("UNCHECKED_CAST")
        adapter.submitData(it as PagingData<NewsItemModel>)
    }
