package com.branelor.app.main.activity

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainActivityBinding
import com.branelor.ruralvista.R
import app.auth.session.AuthRepository
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openMenu
import app.di.Screens.switchToClasses
import app.di.signInOnScreen
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.app.home.ui.HomeFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A4 from the app's start: the launcher activity starts with its own binding and view model and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theMainActivityStartsOnItsFirstScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // the content view is the root of the binding the app mapper made for main_activity
        val binding = activity.binding as MainActivityBinding
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertSame(binding.root, content)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding<MainActivityBinding>(content))
        assertSame(activity.viewModel, binding.viewModel)

        // the nav host holds the main graph, which starts on its empty screen (the start section follows, HomeFragmentTest)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        assertSame(navHost.navController, activity.navController)
        assertEquals(R.id.main_navigation_graph, activity.navController.graph.id)
        assertEquals(R.id.emptyFragment, activity.navController.graph.startDestinationId)
    }

    /** A3/A4: the client has rooms, so the bottom bar's School/Classes switch shows; it leads a user with no session to the log-in screen, where the bar's menu label hides. */
    @Test
    fun theSwitchLeadsToTheLogInScreen() {
        val activity = Screens.start()
        assertEquals(View.VISIBLE, activity.binding.menuTextView.visibility)
        activity.switchToClasses()
        Screens.shown<LoginFragment>(activity)
        Screens.await { activity.binding.menuTextView.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.menuTextView.visibility)
    }

    /** A4: a log-in opens the classroom side's stream, where the switch shows Classes; it then leads to the public side's home and back. */
    @Test
    fun aLogInOpensTheClassroomAndTheSwitchLeadsBetweenTheSides() {
        val activity = Screens.start()
        val auth = Screens.graph().authRepository.get() as AuthRepository
        assertTrue(runBlocking { auth.login("kim.nguyen@ruralvista.example", "Maple-2026") } is SuccessUiState)
        auth.onLoggedIn() // as the log-in ends
        Screens.shown<StreamsFragment>(activity)
        // the switch shows the classroom side (RoomsBadgeUpdater, as the session starts)
        Screens.await { activity.binding.notificationsSwitch.checked }
        assertTrue(activity.binding.notificationsSwitch.checked)
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<HomeFragment>(activity)
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<StreamsFragment>(activity)
    }

    /** The bar's Menu shows on both sides: its button opens the sections menu on the public side; after a sign-in on the log-in screen its label opens the rooms menu, and the session stays. */
    @Test
    fun theBarsMenuOpensEachSidesMenu() {
        val home = Screens.start()
        Screens.shown<HomeFragment>(home)
        home.openMenu()
        Screens.shown<SectionsMenuFragment>(home)

        val activity = signInOnScreen()
        Screens.tap(activity.binding.menuTextView)
        Screens.shown<VelvoRioFragment>(activity)
        assertTrue(activity.viewModel.roomsSession.value.isLoggedIn)
    }

    /** A4: a kept session reopened shows the public home with School on the switch, whose one tap opens the classroom's stream. */
    @Test
    fun aKeptSessionReopenedShowsTheSchoolSide() {
        signInOnScreen("kim.nguyen@ruralvista.example", "Maple-2026")
        val activity = Screens.start()
        Screens.shown<HomeFragment>(activity)
        assertFalse(activity.binding.notificationsSwitch.checked)
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<StreamsFragment>(activity)
        assertTrue(activity.binding.notificationsSwitch.checked)
    }
}
