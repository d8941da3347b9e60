/*
 * Hosts the app's navigation host and routes every screen change through navigateTo, which picks a
 * back-stack policy from the screen currently shown. It also restores and saves the last non-menu
 * destination. That value is passed to menu graphs so they know which screen they were opened
 * from. initViews wires the view model's flows and LiveData to the views, the navigation
 * controller and helper coroutines. onResume and the destination listeners keep the rooms menu
 * state in step with the login state and the screen shown.
 */
package com.branelor.app.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.badges.subscription.BadgeSocketController
import app.main.flow.ActivityEventHandler
import app.main.flow.ActivityFlowCollectCoroutine
import app.main.flow.ActivityStartupCoroutine
import app.main.flow.MainSectionCollector
import app.main.flow.showTvMenu
import app.main.flow.destinationId
import app.main.flow.openPickedSections
import app.main.flow.NavDestinationChangedListener
import app.main.flow.RoomsBadgeUpdater
import app.main.flow.openPushContent
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainActivityBinding
import extensions.collectWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import main.RoomsMenuState
import services.ActivityServices

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainActivityBinding>() {

    val viewModel: MainActivityViewModel by viewModels()
    /**
     * Set once in initViews from the host fragment; navigateTo, openSelectedSection, back handling
     * and onResume all need it, so none of them may run before initViews.
     */
    lateinit var navController: NavController
    @Inject
    lateinit var badgesNotifier: BadgeSocketController
    @Inject
    lateinit var activityServices: ActivityServices
    val sharedMenuViewModel = viewModels<SharedMenuViewModel>()

    /**
     * Last destination navigated to that was not a menu graph; null means none. It is saved as 0
     * and restored from 0 back to null.
     */
    private var currentDestination: Int? = null
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
    val topLevelDestinationIds = listOf(
        R.id.homeFragment, R.id.combinedFeedFragment, R.id.liveFeedFragment,
        R.id.newsFragment, R.id.eventsFragment, R.id.athleticsFragment,
        R.id.staffFragment, R.id.diningFragment, R.id.formsV2Fragment,
        R.id.formsFragment, R.id.notificationsFragment, R.id.pagesFragment,
        R.id.documentsFragment
    )
    private val homeDestinationIds =
        listOf(R.id.homeFragment, R.id.combinedFeedFragment)
    val contentDestinationIds = listOf(
        R.id.loginFragment, R.id.classworkListFragment, R.id.messagesFragment,
        R.id.streams_fragment, R.id.materialsFragment, R.id.classInfoFragment,
        R.id.behaviorFragment, R.id.roomsFormsFragment
    )
    /**
     * Holds the top-level destinations followed by the content destinations, in that order.
     */
    val allTopLevelIds = arrayListOf<Int>().apply {
        addAll(topLevelDestinationIds)
        addAll(contentDestinationIds)
    }
    var wasNavigating = false
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // popBackStack returns false when there is nothing left to pop, so back then closes
            // the activity instead of doing nothing.
            if (!navController.popBackStack()) finish()
        }
    }
    /**
     * When one of these screens is shown, the next navigation clears the whole back stack, so back
     * cannot return to login or the empty screen.
     */
    private val noBottomBarIds = listOf(R.id.loginFragment, R.id.emptyFragment)
    /**
     * Destinations that navigateTo opens on top of the current stack, passing currentDestination
     * instead of the caller's args.
     */
    private val menuGraphIds = listOf(
        R.id.media_menu_graph, R.id.rooms_menu_nav_graph,
        R.id.media_menu_fragment, R.id.rooms_menu_fragment
    )

    // Opens the destination of the selected menu section, falling back to the streams graph.
    fun openSelectedSection() {
        val bundle = viewModel.selectedMenuItem.value?.section?.args ?: Bundle()
        // Rooms navigation is reset only when no section is selected and the rooms session is
        // logged out.
        if (viewModel.selectedMenuItem.value == null && !viewModel.roomsSession.value.isLoggedIn) {
            viewModel.resetRoomsNavigation()
        }
        val destination = viewModel.selectedMenuItem.value?.section?.destinationId
            ?: R.id.streams_nav_graph
        navigateTo(destination, bundle)
    }

    /** Opens the classroom side's first screen, its stream. */
    fun navigateToStartDestination() = navigateTo(R.id.streams_nav_graph, viewModel.savedArgs)

    override fun getLayoutId() = R.layout.main_activity

    override fun initViews() {
        window.setBackgroundDrawable(null)
        // Guards against inflating and assigning the graph a second time when navController
        // already exists.
        if (!this::navController.isInitialized) {
            val navHost = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            navController = navHost.navController
            navController.graph = navController.navInflater.inflate(R.navigation.main_navigation_graph)
        }

        binding.notificationsSwitch.setSwitchChangedListener { ActivityEventHandler(this, 4)(it) }

        viewModel.skipSplash.collectWithLifecycle(this) { }

        viewModel.label.observe(this) { }

        lifecycleScope.launch(block = ActivityStartupCoroutine(this))

        lifecycleScope.launch { openPickedSections() }

        navController.addOnDestinationChangedListener(NavDestinationChangedListener(this))
        // Runs after NavDestinationChangedListener because listeners fire in the order they were
        // added, and only while the rooms view is active.
        navController.addOnDestinationChangedListener { _, destination, _ -> if (viewModel.isRoomsView.value) viewModel.showRoomsTab(destination) }

        viewModel.menuGraphIds.collectWithLifecycle(this) { }
        viewModel.menuVisibility.collectWithLifecycle(this) { showTvMenu(it) }
        sharedMenuViewModel.value.selectedItem.collectWithLifecycle(this) { }

        viewModel.backPressed.observe(this) { }

        viewModel.invalidateMenuGraphs.observe(this) { }

        lifecycleScope.launch(block = ActivityFlowCollectCoroutine(this))
        lifecycleScope.launch { viewModel.loginResult.collect { MainSectionCollector(this@MainActivity).invoke(it) } }

        viewModel.presentLoadingDialog.collectWithLifecycle(this) { }
        viewModel.pendingNavigation.collectWithLifecycle(this) { openPushContent(it) }
        viewModel.removeCompletedProcess.observe(this) { }
        // first() suspends, so the click launches a coroutine and navigates to the first menu
        // graph id the flow emits.
        binding.menuButton.setOnClickListener { lifecycleScope.launch { navigateTo(viewModel.menuGraphIds.first(), null) } }
        viewModel.navigationEvents.collectWithLifecycle(this) { navigateTo(viewModel.menuGraphIds.first(), null) }
        // Collected from CREATED rather than the default state, so badge updates keep arriving
        // while the activity is stopped but not destroyed.
        viewModel.isRoomsSide.collectWithLifecycle(this, Lifecycle.State.CREATED) { RoomsBadgeUpdater(this).invoke(it) }
        viewModel.loginSetupState.observe(this) { ActivityEventHandler(this, 3)(it) }
        viewModel.badgeCount(lifecycleScope).collectWithLifecycle(this) { }
        viewModel.totalUnreadCount.collectWithLifecycle(this) { binding.velvoRioBadgeView.setBadgeCount(it) }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    fun navigateTo(destination: Int, args: Bundle?) {
        val currentDest = navController.currentDestination?.id ?: 0
        // Example: after navigateTo(newsFragment), a call with media_menu_graph opens the menu
        // with "destination" set to newsFragment. currentDestination stays newsFragment, so a
        // later menu also returns there.
        if (destination in menuGraphIds) {
            val menuArgs = Bundle()
            currentDestination?.let { menuArgs.putInt("destination", it) }
            navController.navigate(destination, menuArgs, null, null)
        } else {
            currentDestination = destination
            // Leaving login or the empty screen pops up to the graph itself, inclusive, so the new
            // destination becomes the only entry on the stack. The badge view is hidden unless the
            // target is the login graph.
            if (currentDest in noBottomBarIds) {
                if (destination != R.id.login_nav_graph) {
                    binding.velvoRioBadgeView.visibility = View.GONE
                    viewModel.updateVelvoRio(RoomsMenuState.HIDDEN)
                }
                navController.navigate(destination, args, navOptions {
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                })
            } else {
                currentDestination = destination
                // Any other move keeps only the start destination beneath the new screen, so back
                // from a section returns to start and not to the previous section.
                navController.navigate(destination, args, navOptions {
                    popUpTo(navController.graph.startDestinationId)
                })
            }
        }
        // Cleared after every branch, menu navigation included; onActivityResult clears it the
        // same way on RESULT_OK.
        viewModel.navigated.value = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            viewModel.navigated.value = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back callback is added before super.onCreate, and it is tied to this lifecycle so it
        // is removed on destroy.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // 0 is the value onSaveInstanceState writes for "none", so takeIf turns it back into null.
        currentDestination = savedInstanceState?.getInt("currentDestination", 0)?.takeIf { it != 0 }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        badgesNotifier.unsubscribe()
        super.onDestroy()
    }

    override fun onResume() {
        // Rooms available and enabled but logged out hides the rooms menu. Otherwise it is shown,
        // except while the login graph is the current destination, where the state is left
        // unchanged.
        if (viewModel.roomsAvailable.value == true && viewModel.roomsEnabled.value &&
            !viewModel.roomsSession.value.isLoggedIn
        ) {
            viewModel.updateVelvoRio(RoomsMenuState.HIDDEN)
        } else if (navController.currentDestination?.id != R.id.login_nav_graph) {
            viewModel.updateVelvoRio(RoomsMenuState.VISIBLE)
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentDestination", currentDestination ?: 0)
        super.onSaveInstanceState(outState)
    }

    override fun initIntentData() {
        // Absent extras are passed as empty strings, so handleIntentExtras never receives null.
        viewModel.handleIntentExtras(
            intent.getStringExtra("secondary_organization_id") ?: "",
            intent.getStringExtra("content") ?: "",
            intent.getStringExtra("content_type") ?: ""
        )
    }

    companion object {
        /** The position of the menu entry that is selected when the user picked none. */
        const val defaultIndex = 0
    }
}
