/*
 * Robolectric tests that start MainActivity with a stored default school and check its combined
 * feed. They verify the rows against the backend's own JSON, check that tapping a news item opens
 * the details dialog, and check the notification prompt shown when notifications are off. Each
 * test goes through startOnRidgeHigh, which stores the default school id before building the
 * activity.
 */
package com.branelor.media.combined.feed.ui

import android.Manifest
import android.app.NotificationManager
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.HomeFeedListNewsItemBinding
import app.di.BackendRule
import app.di.Screens
import app.livefeed.store.LiveFeedStore
import app.media.feed.CombinedFeedAdapter
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** C2 from the app's start: a default school whose settings turn the home screen off opens on its combined feed, with the school's served posts; an article tapped there opens its details. */
@RunWith(RobolectricTestRunner::class)
class CombinedFeedFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aSchoolWithoutHomeScreenOpensOnItsCombinedFeed() {
        val activity = startOnRidgeHigh()

        // Expected data is read straight from the test backend with a synchronous OkHttp call, so
        // the assertions follow whatever is served rather than fixed strings. A missing body fails
        // at the !!.
        val served = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(server.backend.baseUrl() + "v2/s/1021/combined_feeds.json").build()).execute().body!!.string()).asJsonObject
        // Each item's expected text is its title, or its author when there is no title. If both
        // are absent, the null result makes asString throw.
        val titles = served.getAsJsonArray("combined_feeds").map { it.asJsonObject }.map { (it.get("title") ?: it.get("author")).asString }

        val feed = Screens.shown<CombinedFeedFragment>(activity) { it.binding.recyclerView.childCount > 0 }

        assertEquals(R.id.combinedFeedFragment, activity.navController.currentDestination?.id)
        assertEquals("Ridge High School", feed.binding.toolbar.subtitle)
        val list = feed.binding.recyclerView
        val shown = (0 until list.childCount).map {
            DataBindingUtil.getBinding<HomeFeedListNewsItemBinding>(list.getChildAt(it))!!.titleText.text.toString()
        }
        assertTrue(shown.isNotEmpty())
        // itemCount is checked against every served item, while shown only covers the rows laid
        // out on screen. The zip below stops at the shorter list, so only the visible rows have
        // their text checked.
        assertEquals(titles.size, list.adapter!!.itemCount)
        // startsWith lets a row show extra text after the served title.
        titles.zip(shown).forEach { (title, text) -> assertTrue("$text shows $title", text.startsWith(title)) }
    }

    @Test
    fun anArticleTappedInTheFeedOpensItsDetails() {
        val activity = startOnRidgeHigh()
        val list = Screens.shown<CombinedFeedFragment>(activity) { it.binding.recyclerView.childCount > 0 }.binding.recyclerView
        // If no NewsUI is loaded, indexOfFirst gives -1. findViewHolderForAdapterPosition then
        // returns null, and the !! fails the test.
        val items = (list.adapter as CombinedFeedAdapter).snapshot().items
        val position = items.indexOfFirst { it is NewsUI }

        // Advances the main looper's clock by one second and runs the tasks due in that time,
        // before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Screens.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        val details = Screens.shown<NewsDetailsDialogFragment>(activity) { it.dialog?.isShowing == true }

        assertEquals(R.id.newsDetailsFragment, activity.navController.currentDestination?.id)
        // The dialog must hold an item equal to the one at the tapped position, not just one with
        // the same title.
        assertEquals(items[position], details.newsArticle)
        assertEquals((items[position] as NewsUI).title, details.binding.tvNewsTitle.text.toString())
    }

    /** A6 on the combined feed: with the device's notifications off, its prompt asks to turn them on, its buttons labelled; Allow asks for the permission. */
    @Test
    fun withNotificationsOffItsPromptsAllowAsksForThePermission() {
        // Notifications are switched off on the shadow NotificationManager before the activity
        // starts, which is the condition under which the fragment's embedded prompt is awaited
        // below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = startOnRidgeHigh()
        val prompt = Screens.shown<CombinedFeedFragment>(activity) { it.binding.permissionEmbedded.isShown }.binding.permissionEmbedded
        assertEquals(listOf("Turn on notifications", "Receive important updates"), listOf(R.id.title_text, R.id.subtitle_text).map { prompt.findViewById<TextView>(it).text.toString() })
        // takeIf turns a hidden button into null, and toString on null gives "null". The expected
        // "null" therefore means the settings button is not shown.
        assertEquals(listOf("Allow", "Not now", "null"), listOf(R.id.accept_button, R.id.deny_button, R.id.settings_button).map { prompt.findViewById<Button>(it).takeIf { b -> b.isShown }?.text.toString() })

        Screens.tap(prompt.findViewById<Button>(R.id.accept_button))
        // The shadow activity records the last permission request, so this checks exactly what
        // Allow asked for.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    // Ridge High School (102, home screen off; its news section 1021) is the stored default school
    private fun startOnRidgeHigh(): MainActivity {
        // The default school is written before the activity is built, so the activity's startup
        // sees school 102.
        runBlocking { (Screens.graph().liveFeedStore.get() as LiveFeedStore).setDefaultSchoolId(102) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
}
