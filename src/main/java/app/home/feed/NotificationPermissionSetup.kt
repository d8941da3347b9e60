/*
 * Chooses and configures a permission banner on the home screen. Without personalization it sets
 * up the notification-permission prompt. With personalization it reads the notification groups
 * once and shows a personalize prompt only when none are subscribed. The accept and cancel buttons
 * get HomeFeedClickAction codes 0 to 3, depending on the mode.
 */
package app.home.feed

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import app.core.orDefault
import app.database.queries.FlowUtils
import com.branelor.app.home.ui.HomeFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.first

internal suspend fun notificationPermissionSetup(fragment: HomeFragment, showPersonalize: Boolean) {
    // The first-time view is shown until the matching flag has been stored, otherwise the default one
    val embedded = fragment.binding.locationPermission.takeIf {
        (showPersonalize && !fragment.homeViewModel.branelorSchoolAppRepository.isPermissionGranted("not_now_notifications")) ||
            (!showPersonalize && !fragment.homeViewModel.branelorSchoolAppRepository.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS))
    }.orDefault(fragment.binding.cameraPermission)
    if (!showPersonalize) {
        embedded.apply {
            // Writes false as the stored shown-flag for POST_NOTIFICATIONS before the banner is
            // configured.
            fragment.homeViewModel.branelorSchoolAppRepository.setPermissionDialogShown(Manifest.permission.POST_NOTIFICATIONS, false)
            // A count of 3 or more hides the banner; up to 2 it stays visible.
            visibility = if (fragment.homeViewModel.clickNotNowCount > 2) View.GONE else View.VISIBLE
            setOnAcceptClickListener(HomeFeedClickAction(fragment, 2))
            setOnCancelClickListener(HomeFeedClickAction(fragment, 3))
        }
        // The early return keeps the personalize setup below from running.
        return
    }
    timber.log.Timber.d("Notification ID Current: ${embedded.id}")
    // first() takes only the current emission, and null becomes an empty list. With no groups,
    // none is true and the prompt is shown.
    val notificationGroups = fragment.homeViewModel.getNotificationGroupsUseCase.notificationGroups().first().orEmpty()
    if (notificationGroups.none { notificationGroup -> notificationGroup.isSubscribed }) {
        embedded.apply {
            titleText = fragment.getString(R.string.personalize_notifications_title_text)
            subtitleText = fragment.getString(R.string.select_notifications_text)
            acceptButton = fragment.getString(R.string.personalize_notifications_text)
            visibility = View.VISIBLE
            fragment.homeViewModel.branelorSchoolAppRepository.setPermissionDialogShown("not_now_notifications", false)
            if (!fragment.homeViewModel.branelorSchoolAppRepository.isPermissionGranted("not_now_notifications")) {
                largeDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.pick_notifications)
            }
            setOnAcceptClickListener(HomeFeedClickAction(fragment, 0))
            setOnCancelClickListener(HomeFeedClickAction(fragment, 1))
        }
    }
}
