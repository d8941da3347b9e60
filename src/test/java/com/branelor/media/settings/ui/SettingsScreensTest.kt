package com.branelor.media.settings.ui

import app.di.Screens.openMenu
import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.view.View
import app.auth.session.AuthRepository
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.Screens
import app.di.Screens.openMenu
import app.di.signInOnScreen
import com.branelor.classsectionmenu.VelvoRioFragment
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.livefeed.collector.NotificationGroupRepository
import app.livefeed.store.LiveFeedStore
import app.notification.DeviceState
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.feed.ListItem
import app.feed.NotificationService
import app.rooms.wards.RoomsApi
import com.branelor.app.home.ui.HomeFragment
import com.branelor.auth.login.ui.LoginFragment
import app.di.Screens.switchToClasses
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.ruralvista.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import com.branelor.core.ui.webview.WebViewFragment
import ui.timezone.TimeZoneUI

/**
 * C15, C16, C17, C18 from the app's start: a logged-in parent opens settings from the sections menu (its privacy policy,
 * help and terms of use cards open their pages), goes on to the
 * notification settings (the district's alert groups, each under its school, one of them joined through the groups sheet;
 * the missing-notifications card's request), the messages e-mail switch and the time-zone list, where the zone picked
 * is saved on the user.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @get:Rule
    val server = BackendRule()

    private fun served(path: String) = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(server.backend.baseUrl() + path).build()).execute().body!!.string())

    /** The logged-in parent's settings, opened from the sections menu: the activity, the app's graph and the screen. */
    private fun openSettings(): Triple<MainActivity, ComponentImpl, SettingsFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val graph = (controller.get().generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val auth = graph.authRepository.get() as AuthRepository
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
        auth.onLoggedIn()
        val activity = controller.start().resume().visible().get()
        Screens.shown<HomeFragment>(activity)

        activity.openMenu()
        Screens.tap(Screens.shown<SectionsMenuFragment>(activity).binding.settingsButton)
        val settings = Screens.shown<SettingsFragment>(activity) { it.binding.actionButton.visibility == View.VISIBLE }
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        return Triple(activity, graph, settings)
    }

    /** B9: the Log out button deletes the device's push token on the server, clears the session and resets the preferences; the public side returns, whose settings offer no Log out. */
    @Test
    fun logOutDeletesTheDeviceTokenAndClearsTheSession() {
        val (activity, graph, settings) = openSettings()
        val auth = graph.authRepository.get() as AuthRepository
        val prefs = graph.encryptedPrefs.get() as EncryptedPrefs
        val userToken = auth.userTokenFlow.value
        auth.registerFcmToken(userToken, "fcm-settings")
        Thread.sleep(500)

        Screens.tap(settings.binding.actionButton)
        Screens.await { (auth.loginState.value.peekContent() as? ErrorUiState)?.errorCode == -1 }
        assertEquals("", prefs.getString("user_token", null))
        assertEquals("", prefs.getString("firebase_token", null))
        assertEquals(49, prefs.getInt("default_school_client_id", 0))
        assertEquals("", auth.userTokenFlow.value)
        assertFalse(deviceRecorded(userToken, "fcm-settings"))

        Screens.shown<HomeFragment>(activity)
        activity.openMenu()
        Screens.tap(Screens.shown<SectionsMenuFragment>(activity).binding.settingsButton)
        Screens.shown<SettingsFragment>(activity) { it.binding.actionButton.visibility == View.GONE }
    }

    /** C15, B9 from the start: signed in on the log-in screen, the rooms menu's settings button opens the settings, whose cards show their titles, the Log out button its label and the app's version. */
    @Test
    fun theSettingsShowTheirTitlesLogOutAndVersion() {
        val activity = signInOnScreen()
        activity.openMenu()
        Screens.tap(Screens.shown<VelvoRioFragment>(activity).binding.btnClassSettings)
        val settings = Screens.shown<SettingsFragment>(activity) { it.binding.actionButton.isShown }
        val titles = listOf(R.id.tv_language, R.id.tv_my_organizations_title, R.id.tv_help_title, R.id.tv_default_school_title,
            R.id.tv_notifications_title, R.id.tv_privacy_policy_title, R.id.tv_terms_of_use_title)
            .map { settings.requireView().findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf("Default language", "My organizations", "Help", "Default organization", "Notifications",
            "Privacy policy", "Terms of use"), titles)
        assertEquals("Log out", settings.binding.actionButton.text.toString())
        assertEquals("Version 3.28.0", settings.binding.valueText.text.toString())

        // A4: Log out returns to the public side, where the switch shows School and its first tap opens the log-in
        Screens.tap(settings.binding.actionButton)
        Screens.shown<HomeFragment>(activity)
        assertFalse(activity.binding.notificationsSwitch.checked)
        activity.switchToClasses()
        Screens.shown<LoginFragment>(activity)
    }

    /** C15: the my-organizations card counts the user's own schools and opens their picker; a school ticked there and saved becomes one of them; the language card lists the app's languages. */
    @Test
    fun aSchoolPickedInMyOrganizationsBecomesOneOfTheUsersOwn() {
        val (_, graph, settings) = openSettings()
        Screens.await { settings.binding.thirdText.text.toString() == "1 organization" }
        assertEquals("1 organization", settings.binding.thirdText.text.toString())
        Screens.tap(settings.binding.thirdCard)
        fun sheet() = settings.parentFragmentManager.findFragmentByTag("SelectionBottomSheetDialog") as SelectionBottomSheetDialog?
        Screens.await { (sheet()?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount ?: 0) > 2 }
        val rows = sheet()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        Screens.tap((0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Ridge High School" })
        Screens.tap(((sheet()!!.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1))
        Screens.await { sheet() == null }
        val store = graph.liveFeedStore.get() as LiveFeedStore
        fun own() = ((runBlocking { store.loadSchools(966) } as result.Success).value as List<app.school.model.School>).filter { it.isFavourite }.map { it.name }.sorted()
        Screens.await { own().size == 2 }
        assertEquals(listOf("Lincoln Elementary", "Ridge High School"), own())

        // the language card's picker lists the app's languages, the device's one picked
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // its card (the binding's firstCard) shows only while the settings refresh, which they never do: clicked, not tapped
        settings.binding.firstCard.performClick()
        Screens.await { (sheet()?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount ?: 0) == 3 }
        val languages = sheet()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("English", "Español", "中文"), (0 until languages.childCount).map { (languages.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("English"), sheet()!!.viewModel.selectedItems.value!!.map { it.name })
    }

    /** C15: the default-school card opens the default-organization picker (SettingsLambda case 0), its search narrowing the schools; the school picked is stored as the default and the card names it. */
    @Test
    fun theSchoolPickedOnTheDefaultSchoolCardIsStoredAndShown() {
        val (_, graph, settings) = openSettings()
        Screens.tap(settings.binding.secondCard)
        fun sheet() = settings.parentFragmentManager.findFragmentByTag("SelectionBottomSheetDialog") as SelectionBottomSheetDialog?
        Screens.await { (sheet()?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount ?: 0) > 2 }
        assertEquals("Default organization", sheet()!!.binding.titleView.text.toString())
        val rows = sheet()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // the sheet's search narrows the schools to those whose names hold the query
        assertEquals(View.VISIBLE, sheet()!!.binding.searchView.visibility)
        sheet()!!.binding.searchView.setQuery("rIDGE", false)
        Screens.await { rows.childCount == 1 }
        assertEquals("Ridge High School", (rows.getChildAt(0) as TextView).text.toString())
        Screens.tap((0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Ridge High School" })
        Screens.tap(((sheet()!!.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1))
        val store = graph.liveFeedStore.get() as LiveFeedStore
        val ridge = settings.settingsViewModel.schools.value!!.first { it.name == "Ridge High School" }.id
        Screens.await { store.defaultSchoolId.value == ridge && settings.binding.secondText.text.toString() == "Ridge High School" }
        assertEquals(ridge, store.defaultSchoolId.value)
        assertEquals("Ridge High School", settings.binding.secondText.text.toString())
    }

    /** Whether the backend holds the device token for the parent: deleting it answers 204 when it does, 404 when not. */
    private fun deviceRecorded(userToken: String, fcmToken: String) = OkHttpClient().newCall(Request.Builder().delete()
        .url(server.backend.baseUrl() + "api/v1/users/501/device_tokens/$fcmToken").header("Authorization", userToken).build())
        .execute().use { it.code == 204 }

    @Test
    fun settingsLeadToTheAlertGroupsAndTheTimeZones() {
        val (activity, graph, settings) = openSettings()
        val auth = graph.authRepository.get() as AuthRepository
        assertTrue(settings.binding.valueText.text.startsWith("Version"))
        // the privacy policy, help and terms of use cards open their pages (help's in the user's language); each card
        // is read from the settings' view as it shows on return
        for ((card, page) in listOf({ settings.binding.seventhCard } to ("Privacy policy" to "https://schoolapp.example/privacy"),
            { settings.binding.sixthCard } to ("Help" to "https://support.example/kb/en-US"),
            { settings.binding.fifthCard } to ("Terms of use" to "https://schoolapp.example/terms"))) {
            Screens.tap(card())
            val shown = Screens.shown<WebViewFragment>(activity) { it.view != null }
            assertEquals(page, shown.binding.toolbar.title.toString() to shown.requireArguments().getString("url"))
            activity.navController.navigateUp()
            Screens.shown<SettingsFragment>(activity) { it.view != null }
        }

        Screens.await { auth.servicesFlow.value.isNotEmpty() }
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        manager.setNotificationsEnabled(false)
        Screens.tap(settings.binding.fourthCard)
        val notifications = Screens.shown<NotificationsSettingsFragment>(activity) { !it.viewModel.subscriptionGroups.value.isNullOrEmpty() }
        // the cards tapped below show their titles: missing notifications, groups, messages, announcements, time zone
        assertEquals(listOf("Notifications", "Groups", "Messages", "Announcements", "Time zone"), listOf(R.id.tv_notifications_title,
            R.id.tv_push_groups_title, R.id.tv_my_organizations_title, R.id.tv_announcements_title, R.id.tv_timezone_title)
            .map { notifications.requireView().findViewById<TextView>(it).text.toString() })
        // the app's notifications are off: the card asks for the permission, and hides once it is granted
        val missing = notifications.binding.cvMissingNotifications
        assertEquals(View.VISIBLE, missing.visibility)
        assertEquals("Notifications" to "Notifications are turned off. Tap to turn them on.", notifications.binding.toolbar.title?.toString() to
            notifications.requireView().findViewById<TextView>(R.id.tv_missing_notifications_message).text.toString())
        Screens.tap(missing)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        manager.setNotificationsEnabled(true)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screens.await { missing.visibility == View.GONE }
        // the served groups of the district's schools, each school's under its name
        val schools = served("v1/p/966/secondary_organizations.json").asJsonObject.getAsJsonArray("secondary_organizations").map { it.asJsonObject }
        val groups = served("v1/p/966/groups.json").asJsonObject.getAsJsonArray("groups").map { it.asJsonObject }
        val expected = schools.flatMap { school ->
            val its = groups.filter { it.get("org_id").asLong == school.get("id").asLong }.map { it.get("name").asString }
            if (its.isEmpty()) its else listOf(school.get("name").asString) + its
        }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, notifications.viewModel.subscriptionGroups.value!!.map(ListItem::title))

        // C16: with the device registered (as AlertGroupSubscriptionTest registers it), the alert groups card opens the
        // groups sheet; a group checked and saved is held for the device on the server, and the sheet closes
        val device = """{"uuid":"settings-device","token":"push-token","platform":"android"}""".toRequestBody("application/json".toMediaType())
        val deviceId = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(server.backend.baseUrl() + "v1/devices.json?sku=ruralvista")
            .post(device).build()).execute().body!!.string()).asJsonObject.getAsJsonObject("data").get("id").asLong
        runBlocking { (graph.mainNotificationGroupRepository.get() as NotificationGroupRepository).upsertDevice(DeviceState(deviceId, true, 0)) }
        assertEquals(View.VISIBLE, notifications.binding.fourthCard.visibility)
        Screens.tap(notifications.binding.fourthCard)
        fun sheet() = notifications.parentFragmentManager.findFragmentByTag("SelectionBottomSheetDialog") as SelectionBottomSheetDialog?
        Screens.await { sheet()?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount == expected.size }
        val rows = sheet()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val group = groups.first { it.get("name").asString == expected[1] }
        Screens.tap((0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == expected[1] })
        // the sheet's bar below its list: cancel, then save
        Screens.tap(((sheet()!!.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1))
        fun held(id: Long) = served("v1/devices/$id.json").asJsonObject.getAsJsonArray("groups").map { it.asString }
        Screens.await { sheet() == null }
        assertEquals(listOf(group.get("id").asString), held(deviceId))

        // C17: the e-mail switches show the rooms user's served preferences (announcements on, messages off);
        // a switch toggled saves the choice on the server
        fun held() = runBlocking { (graph.roomsRetrofit.get() as Retrofit).create(RoomsApi::class.java).getWhoAmI().body()!! }
            .notificationPreferences!!.associate { it.service to it.enabled }
        Screens.tap(notifications.binding.secondCard)
        val chatPage = Screens.shown<MessagesNotificationsFragment>(activity).binding
        val chat = chatPage.notificationSwitch
        assertEquals("Messages" to "E-mail notifications", chatPage.toolbar.title.toString() to chat.text.toString())
        assertFalse(chat.isChecked)
        Screens.tap(chat)
        Screens.await { NotificationService("rooms-chat", "email", true) in auth.servicesFlow.value }
        assertEquals(mapOf("rooms-announcements" to true, "rooms-chat" to true), held())
        activity.navController.navigateUp()
        Screens.tap(Screens.shown<NotificationsSettingsFragment>(activity).binding.firstCard)
        val announcementsPage = Screens.shown<AnnouncementsNotificationsFragment>(activity).binding
        val announcements = announcementsPage.notificationSwitch
        assertEquals("Announcements" to "E-mail notifications", announcementsPage.toolbar.title.toString() to announcements.text.toString())
        assertTrue(announcements.isChecked)
        Screens.tap(announcements)
        Screens.await { NotificationService("rooms-announcements", "email", false) in auth.servicesFlow.value }
        assertEquals(mapOf("rooms-announcements" to false, "rooms-chat" to true), held())
        assertEquals(setOf(NotificationService("rooms-announcements", "email", false), NotificationService("rooms-chat", "email", true)),
            auth.servicesFlow.value.toSet())
        activity.navController.navigateUp()
        Screens.shown<NotificationsSettingsFragment>(activity)

        Screens.tap(notifications.binding.fifthCard)
        val zones = served("time_zones.json").asJsonArray
            .map { it.asJsonObject.get("name").asString }
        val list = Screens.shown<TimezoneListFragment>(activity) { it.adapter.itemCount == zones.size }.binding.timezoneList
        assertEquals(zones, (0 until list.adapter!!.itemCount).map { ((list.adapter as app.flow.TimezoneListAdapter).currentList[it] as TimeZoneUI).name })
        assertEquals(zones.first(), (list.getChildAt(0) as android.widget.TextView).text.toString())
        // a zone tapped in the list and confirmed is saved on the user
        Screens.tap((0 until list.childCount).map { list.getChildAt(it) as android.widget.TextView }.first { it.text == "America/Denver" })
        Screens.tap(Screens.shown<TimezoneListFragment>(activity).binding.btnConfirmSelection)
        Screens.await { heldTimeZone(auth.userTokenFlow.value) == "America/Denver" }
        assertEquals("America/Denver", heldTimeZone(auth.userTokenFlow.value))
        // and the notification settings' time-zone card shows it
        activity.navController.navigateUp()
        assertEquals("America/Denver", Screens.shown<NotificationsSettingsFragment>(activity).binding.sixthText.text.toString())
    }

    /** The parent's time zone as the server holds it (an update with no attributes answers the user as it stands). */
    private fun heldTimeZone(userToken: String) = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .patch("""{"data":{"type":"users","attributes":{}}}""".toRequestBody("application/json".toMediaType()))
        .url(server.backend.baseUrl() + "api/v1/users/501").header("Authorization", userToken).build()).execute().body!!.string())
        .asJsonObject.getAsJsonObject("data").getAsJsonObject("attributes").get("time-zone").asString
}
