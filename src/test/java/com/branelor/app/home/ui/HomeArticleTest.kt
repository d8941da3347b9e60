package com.branelor.app.home.ui

import app.di.BackendRule
import app.di.Screens
import com.branelor.app.main.activity.MainActivity
import org.robolectric.Robolectric
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.ruralvista.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C1's article: a news article tapped in the home screen's feed opens its details dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeArticleTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun anArticleTappedOnTheHomeScreenOpensItsDetails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = Screens.shown<HomeFragment>(activity) { it.binding.eventsRecycler.childCount > 0 }
        val feed = home.homeViewModel.mutableThirdState.value!!
        val position = feed.indexOfFirst { it.article != null }

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.binding.eventsRecycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val details = Screens.shown<NewsDetailsDialogFragment>(activity) { it.dialog?.isShowing == true }

        assertEquals(R.id.newsDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals(feed[position].article, details.newsArticle)
        assertEquals(feed[position].title, details.binding.tvNewsTitle.text.toString())
    }
}
