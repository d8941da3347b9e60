package com.branelor.app.home.ui

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.auth.session.AuthRepository
import app.binding.HomeFeedListNewsItemBinding
import app.core.EncryptedPrefs
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.Screens
import app.media.PublicSections.day
import app.media.PublicSections.event
import androidx.databinding.DataBindingUtil
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.events.ui.EventsFragment
import com.branelor.ruralvista.R
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** C1 from the app's start: a logged-in parent opens the app, and its first screen is the home screen of the default school with that school's home items; an event tapped opens its section. A6: the home screen's prompt to personalize notifications. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /** An event of the default school's from today on, which its home lists. */
    @get:Rule
    val server = BackendRule { it.getAsJsonArray("events").add(event(32101, "Family Reading Night", day())) }

    @Test
    fun theAppOpensOnTheHomeScreenWithTheSchoolsHomeItems() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val graph = (controller.get().generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val login = runBlocking { (graph.authRepository.get() as AuthRepository).login("parent@ruralvista.example", "Sunflower-2026") }
        assertTrue(login is SuccessUiState)
        val activity = controller.start().resume().visible().get()

        // what the backend serves as the home of the default school (Lincoln Elementary, 101)
        val served = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(server.backend.baseUrl() + "v2/o/101/home.json").build()).execute().body!!.string()).asJsonObject
        val feed = served.getAsJsonObject("home").getAsJsonArray("combined_feed").map { it.asJsonObject }
        val titles = feed.map { (it.get("title") ?: it.get("author")).asString }

        var home: HomeFragment? = null
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until && (home?.combinedFeedAdapter == null || home.binding.eventsRecycler.childCount == 0)) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            home = navHost.childFragmentManager.fragments.firstOrNull() as? HomeFragment
        }

        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        val binding = home!!.binding
        assertEquals("Lincoln Elementary", binding.toolbar.subtitle)
        val list = binding.eventsRecycler
        val shown = (0 until list.childCount).map {
            DataBindingUtil.getBinding<HomeFeedListNewsItemBinding>(list.getChildAt(it))!!.titleText.text.toString()
        }
        // the list holds the served items in their order; those that fit on the screen show their titles
        assertEquals(titles.size, list.adapter!!.itemCount)
        assertTrue(shown.isNotEmpty())
        titles.zip(shown).forEach { (title, text) -> assertTrue("$text shows $title", text.startsWith(title)) }
        assertEquals(served.getAsJsonObject("home").getAsJsonArray("events").size(), binding.feedRecycler.adapter!!.itemCount)

        // an event tapped opens its section's events screen
        Screens.await { binding.feedRecycler.childCount > 0 }
        Screens.tap(binding.feedRecycler.getChildAt(0))
        Screens.shown<EventsFragment>(activity)
        assertEquals(R.id.eventsFragment, activity.navController.currentDestination?.id)
    }

    /** The home screen's notification prompt, once it shows. */
    private fun MainActivity.homePrompt(): View {
        val home = Screens.shown<HomeFragment>(this) { it.binding.locationPermission.isVisible || it.binding.cameraPermission.isVisible }
        return listOf(home.binding.locationPermission, home.binding.cameraPermission).first { it.isVisible }
    }

    /** A6 from the start: with no alert group subscribed yet, the home screen's prompt asks to personalize notifications; its button opens the notification settings. */
    @Test
    fun thePersonalizePromptOpensTheNotificationSettings() {
        val activity = Screens.start()
        val prompt = activity.homePrompt()
        val home = Screens.shown<HomeFragment>(activity)
        assertEquals(home.getString(R.string.personalize_notifications_title_text), prompt.findViewById<TextView>(R.id.title_text).text.toString())
        // its button reads its label; the settings button is the small prompt's, hidden on the large one
        assertEquals(listOf("Personalize notifications", "null"), listOf(R.id.accept_button, R.id.settings_button).map { prompt.findViewById<Button>(it).takeIf { b -> b.isShown }?.text.toString() })

        Screens.tap(prompt.findViewById<Button>(R.id.accept_button))
        Screens.shown<NotificationsSettingsFragment>(activity)
        assertEquals(R.id.notificationsSettingsFragment, activity.navController.currentDestination?.id)
    }

    /** A6 with the device's notifications off: the home's prompt asks to turn them on, its buttons labelled; Allow asks for the permission. */
    @Test
    fun withNotificationsOffThePromptsAllowAsksForThePermission() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Screens.start()
        val prompt = activity.homePrompt()
        assertEquals(listOf("Turn on notifications", "Receive important updates"), listOf(R.id.title_text, R.id.subtitle_text).map { prompt.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("Allow", "Not now", "null"), listOf(R.id.accept_button, R.id.deny_button, R.id.settings_button).map { prompt.findViewById<Button>(it).takeIf { b -> b.isShown }?.text.toString() })

        Screens.tap(prompt.findViewById<Button>(R.id.accept_button))
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    /** A6: the prompt's "Not now" hides it and is counted. */
    @Test
    fun notNowHidesThePromptAndIsCounted() {
        val prompt = Screens.start().homePrompt()
        val notNow = prompt.findViewById<Button>(R.id.deny_button)
        assertEquals("Not now", notNow.text.toString())
        Screens.tap(notNow)
        assertFalse(prompt.isVisible)
        assertEquals(1, (Screens.graph().encryptedPrefs.get() as EncryptedPrefs).prefs.getInt("click_not_now_count", -1))
    }
}
