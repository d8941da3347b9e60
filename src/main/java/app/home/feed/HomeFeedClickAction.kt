package app.home.feed

import android.Manifest
import android.view.View
import com.branelor.app.home.ui.HomeFragment

/**
 * The buttons of the home screen's notification prompts ([type]): 0 personalize (opens the notifications), 1 not now
 * on the personalize prompt, 2 allow notifications (asks for the permission), 3 not now on the permission prompt.
 * A "not now" is counted and hides the prompt; the permission prompt stops showing after three of them.
 */
class HomeFeedClickAction(private val fragment: HomeFragment, private val type: Int) : () -> Unit {

    override fun invoke() {
        val model = fragment.homeViewModel
        when (type) {
            0 -> {
                model.branelorSchoolAppRepository.setPermissionDialogShown("not_now_notifications", false)
                fragment.homeNavigator.openNotifications(fragment)
            }
            1 -> {
                model.branelorSchoolAppRepository.setPermissionDialogShown("not_now_notifications", false)
                model.notNowClicked()
                hidePrompts()
            }
            2 -> fragment.permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            else -> {
                model.notNowClicked()
                hidePrompts()
            }
        }
    }

    // The prompt shows in one of the two places the layout has for it
    private fun hidePrompts() {
        fragment.binding.locationPermission.visibility = View.GONE
        fragment.binding.cameraPermission.visibility = View.GONE
    }
}
