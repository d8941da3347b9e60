/*
 * Drives the announcements and messages notification view models inside a Robolectric entry
 * activity backed by the BackendRule server, then checks both the auth repository's servicesFlow
 * and the preferences the rooms API reports. The objects come from the activity's generated
 * component, through its singletonC graph. A shared polling helper runs the main looper until a
 * condition holds. The first test logs in before changing anything. The second test never logs in,
 * and expects its switch to come back to false with servicesFlow left empty.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.ViewModelProvider
import app.auth.session.AuthRepository
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.feed.NotificationService
import app.rooms.wards.RoomsApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

/** C17: the rooms e-mail switches (announcements, messages) save the user's choice on the server. */
@RunWith(RobolectricTestRunner::class)
class EmailNotificationPreferencesTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Checks done for up to ten seconds and idles the main looper on each pass so posted work can
     * run. On timeout it returns without failing, so the assertions that follow are what report
     * the miss.
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Casts the activity's generated component to ComponentImpl.ActivityCImpl to reach singletonC,
     * which supplies the repositories and Retrofit used below.
     */
    private fun graph(activity: ViewModelMapTest.EntryActivity) = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC

    @Test
    fun theSwitchesChoicesAreSavedOnTheServer() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = graph(activity)
        val auth = graph.authRepository.get() as AuthRepository
        runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") }
        val announcements = ViewModelProvider(activity)[AnnouncementsNotificationsViewModel::class.java]
        val messages = ViewModelProvider(activity)[MessagesNotificationsViewModel::class.java]

        announcements.updatePreferences("rooms-announcements", "email", false)
        messages.updatePreferences("rooms-chat", "email", true)
        // Each update adds one entry to servicesFlow, so a size of 2 means both calls have
        // finished.
        await { auth.servicesFlow.value.size == 2 }

        assertEquals(setOf(NotificationService("rooms-announcements", "email", false), NotificationService("rooms-chat", "email", true)),
            auth.servicesFlow.value.toSet())
        // Reads the choices back through the rooms API's whoami call as a service-to-enabled map,
        // so the check covers the server and not only local state.
        val held = runBlocking { (graph.roomsRetrofit.get() as Retrofit).create(RoomsApi::class.java).getWhoAmI().body()!! }
            .notificationPreferences!!.associate { it.service to it.enabled }
        assertEquals(mapOf("rooms-announcements" to false, "rooms-chat" to true), held)
    }

    @Test
    fun aSwitchTheServerRefusesGoesBackToTheSavedChoice() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val auth = graph(activity).authRepository.get() as AuthRepository
        val announcements = ViewModelProvider(activity)[AnnouncementsNotificationsViewModel::class.java]

        // With no login here, turning the switch on does not stick.
        announcements.updatePreferences("rooms-announcements", "email", true)
        // Waits for emailEnabled to drop back to false after the attempted change.
        await { !announcements.emailEnabled.value }

        assertFalse(announcements.emailEnabled.value)
        assertEquals(emptyList<NotificationService>(), auth.servicesFlow.value)
    }
}
