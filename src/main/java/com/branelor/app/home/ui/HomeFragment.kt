/*
 * Shows the home feed by wiring HomeViewModel's LiveData to HomeFeedUpdateHandler observers and
 * passing user input back to the view model. Pulling to refresh sets mutableSectionId, and the
 * view model's switchMap then emits a loading state followed by the loadHomeFeed result to
 * sectionFeed. A denied permission request calls permissionDenied, which saves the new count and
 * updates permissionDenyCount, which this fragment also observes. Observers use
 * viewLifecycleOwner, so they can only be registered once the view exists.
 */
package com.branelor.app.home.ui

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.HomeFeedBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.home.feed.HomeNavigator
import app.home.feed.HomeView
import app.home.feed.CombinedFeedAdapter
import app.home.feed.HomeFeedUpdateHandler
import app.home.feed.notificationPermissionSetup
import app.ui.areNotificationChannelsEnabled
import app.ui.NavigationViewModel
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFeedBinding>(), HomeView {

    @Inject
    lateinit var homeNavigator: HomeNavigator

    private val sharedMenuViewModel: SharedMenuViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by viewModels()

    // The combined feed's adapter, set once the feed has items
    var combinedFeedAdapter: CombinedFeedAdapter? = null

    /**
     * Calls permissionDenied once per request if any permission in the result map is false, so
     * {A=true, B=false} counts one denial and an all-granted result changes nothing.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { if (false in it.values) homeViewModel.permissionDenied() }

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun getViewModel(): NavigationViewModel = homeViewModel

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun bindViewModel() {
        binding.viewModel = homeViewModel
    }

    override fun observeViewModel() {
        homeViewModel.currentSchool.observe(viewLifecycleOwner, Observer(HomeFeedUpdateHandler(this, 0)))

        val notificationManager = NotificationManagerCompat.from(requireActivity())
        // The channel state is read once, before the coroutine starts, and the coroutine runs in
        // the fragment's lifecycleScope, not the view's.
        val isRoomsViewEnabled = notificationManager.areNotificationChannelsEnabled()
        lifecycleScope.launch {
            notificationPermissionSetup(this@HomeFragment, isRoomsViewEnabled)
        }

        homeViewModel.sectionFeed.observe(viewLifecycleOwner, Observer(HomeFeedUpdateHandler(this, 1)))
        homeViewModel.permissionDenyCount.observe(viewLifecycleOwner, Observer(HomeFeedUpdateHandler(this, 2)))

        // Setting Unit again still reloads, because every new value makes switchMap build a fresh
        // liveData block.
        binding.refreshLayout.setOnRefreshListener {
            homeViewModel.mutableSectionId.value = Unit
        }

        // the view model's navigation (an article tapped opens its details) runs while the view lives
        homeViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }

        // The menu LiveData belongs to the activity-scoped view model, so other observers in the
        // same activity receive the click.
        binding.logo.setOnClickListener {
            sharedMenuViewModel.menuClickedLiveData.value = true
        }
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
