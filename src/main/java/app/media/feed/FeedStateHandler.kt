/*
 * Function objects bound to a CombinedFeedFragment. FeedStateHandler shows or hides the embedded
 * notification-permission prompt and keeps it updated from the view model's school flow.
 * FeedSectionsHandler picks the feed id the paged data source loads, applies the combined feed's
 * filters and starts a CombinedFeedObserver. FeedItemClickHandler passes tapped items to the view
 * model.
 */
package app.media.feed

import android.Manifest
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.orFalse
import app.feed.FeedItem as ListItem
import app.ui.areNotificationChannelsEnabled
import app.school.model.FeedType
import app.school.model.School
import com.branelor.media.combined.feed.ui.CombinedFeedFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeedStateHandler(private val fragment: CombinedFeedFragment) : (School) -> Unit {
    override fun invoke(school: School) {
        // The prompt starts hidden on every call, so a school with the home screen enabled never
        // sees it.
        fragment.binding.permissionEmbedded.isVisible = false
        if (!school.settings.isHomeScreenEnabled) {
            fragment.binding.permissionEmbedded.apply {
                val areNotificationsEnabled = NotificationManagerCompat.from(
                        fragment.requireActivity()
                    ).areNotificationChannelsEnabled()
                this.isVisible = areNotificationsEnabled.not()
                // smallDialog is set only while the prompt is shown, from whether
                // POST_NOTIFICATIONS is reported as granted.
                if (this.isVisible) {
                    this.smallDialog =
                        fragment.viewModel.schoolAppRepository.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
                }
                if (areNotificationsEnabled) {
                    // this@apply is needed because inside launch the receiver is the coroutine
                    // scope, not the prompt view.
                    fragment.lifecycleScope.launch {
                        fragment.requestPermissionEmbedded(this@apply)
                    }
                } else {
                    // With channels disabled the prompt is interactive: accept asks for
                    // POST_NOTIFICATIONS through the fragment's launcher, and cancel just hides
                    // it.
                    setOnAcceptClickListener { fragment.permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) }
                    setOnCancelClickListener { this.isVisible = false }
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.schoolFlow.collectLatest { hidden ->
                        val embedded = fragment.binding.permissionEmbedded
                        val notificationsEnabled = NotificationManagerCompat.from(
                                fragment.requireActivity()
                            ).areNotificationChannelsEnabled()
                        val isHomeScreenEnabled =
                            fragment.viewModel.currentSchoolState.value?.settings?.isHomeScreenEnabled
                        // This is re-evaluated on every emission from current state, not the
                        // school passed in. For example, channels disabled, home screen off and
                        // hidden false give VISIBLE, while hidden true or either condition flipped
                        // gives GONE.
                        embedded.visibility =
                            if (!notificationsEnabled && !isHomeScreenEnabled.orFalse()) {
                                View.GONE.takeIf { hidden } ?: View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }
        }
    }
}

class FeedSectionsHandler(private val fragment: CombinedFeedFragment) : (School) -> Unit {
    override fun invoke(school: School) {
        // Without a combined feed section nothing is changed.
        val combinedFeed = school.sections.firstOrNull { it.type == FeedType.COMBINED_FEED } ?: return
        val selectedFeed = school.sections.firstOrNull {
            it.type == FeedType.LIVE_FEED || it.type == FeedType.NEWS
        }
        // Prefer the live feed or news section, otherwise use the combined feed itself
        val feedId = selectedFeed?.id ?: combinedFeed.id
        val dataSource = fragment.viewModel.combinedFeedDataSourceFactory
        // Reload the paged feed only when the selected feed changes
        if (dataSource.currentFeedId != feedId) {
            // For example, sections COMBINED_FEED id 5 and NEWS id 9 give feedId 9. The id is
            // stored before invalidating so a source created afterwards can read it, and with no
            // paging source yet nothing is invalidated.
            dataSource.currentFeedId = feedId
            dataSource.pagingSource?.invalidate()
        }
        fragment.viewModel.setFilterList(combinedFeed.filters)
        // Runs in the view lifecycle scope, passing that coroutine scope to the observer.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            CombinedFeedObserver(fragment, null).invoke(this, null)
        }
    }
}

class FeedItemClickHandler(private val fragment: CombinedFeedFragment) : (ListItem) -> Unit {
    override fun invoke(item: ListItem) {
        fragment.viewModel.onItemClick(item)
    }
}
