package com.branelor.media.news.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import com.branelor.app.home.ui.HomeFragment
import app.news.databinding.NewsCardBindingBase
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C4 from the app's start: Ridge High School's news section chosen in the sections menu opens the news screen with the section's served articles (and not its no-posts text). */
@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theNewsSectionShowsTheServedArticles() {
        val activity = Screens.start()
        Screens.shown<HomeFragment>(activity)
        // Lincoln Elementary's news shows in its combined feed: Ridge High School's "News" (1021) is a section of its own
        activity.openSection("Ridge High School", "News")

        val served = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(server.backend.baseUrl() + "v2/s/1021/articles.json").build()).execute().body!!.string())
            .asJsonObject.getAsJsonArray("articles").map { it.asJsonObject.get("title").asString }
        val news = Screens.shown<NewsFragment>(activity) { it.binding.newsList.childCount > 0 }

        assertEquals(R.id.newsFragment, activity.navController.currentDestination?.id)
        val list = news.binding.newsList
        val shown = (0 until list.childCount).map { DataBindingUtil.getBinding<NewsCardBindingBase>(list.getChildAt(it))!!.titleText.text.toString() }
        // the list holds the served articles in their order; the cards that fit on the screen show their titles
        assertEquals(served, news.newsAdapter.currentItems().map { (it as NewsUI).title })
        assertEquals(served.take(shown.size), shown)
        // once loaded, the list shows and the no-posts text is hidden
        Screens.await { news.binding.noPostsText.visibility == View.GONE }
        assertEquals(View.GONE, news.binding.noPostsText.visibility)
        assertEquals(View.VISIBLE, list.visibility)
    }
}
