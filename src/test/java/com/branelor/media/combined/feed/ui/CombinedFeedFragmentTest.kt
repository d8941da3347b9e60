package com.branelor.media.combined.feed.ui

import androidx.databinding.DataBindingUtil
import app.binding.HomeFeedListNewsItemBinding
import app.di.BackendRule
import app.di.Screens
import app.livefeed.store.LiveFeedStore
import com.branelor.app.main.activity.MainActivity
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

/** C2 from the app's start: a default school whose settings turn the home screen off opens on its combined feed, with the school's served posts. */
@RunWith(RobolectricTestRunner::class)
class CombinedFeedFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aSchoolWithoutHomeScreenOpensOnItsCombinedFeed() {
        // Ridge High School (102, home screen off; its news section 1021) is the stored default school
        runBlocking { (Screens.graph().liveFeedStore.get() as LiveFeedStore).setDefaultSchoolId(102) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val served = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(server.backend.baseUrl() + "v2/s/1021/combined_feeds.json").build()).execute().body!!.string()).asJsonObject
        val titles = served.getAsJsonArray("combined_feeds").map { it.asJsonObject }.map { (it.get("title") ?: it.get("author")).asString }

        val feed = Screens.await<CombinedFeedFragment>(activity) { it.binding.recyclerView.childCount > 0 }

        assertEquals(R.id.combinedFeedFragment, activity.navController.currentDestination?.id)
        assertEquals("Ridge High School", feed.binding.toolbar.subtitle)
        val list = feed.binding.recyclerView
        val shown = (0 until list.childCount).map {
            DataBindingUtil.getBinding<HomeFeedListNewsItemBinding>(list.getChildAt(it))!!.titleText.text.toString()
        }
        assertTrue(shown.isNotEmpty())
        assertEquals(titles.size, list.adapter!!.itemCount)
        titles.zip(shown).forEach { (title, text) -> assertTrue("$text shows $title", text.startsWith(title)) }
    }
}
