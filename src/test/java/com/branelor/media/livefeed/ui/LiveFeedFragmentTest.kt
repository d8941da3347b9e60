package com.branelor.media.livefeed.ui

import android.content.res.Resources
import android.view.View
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.gallery2.LiveFeedListItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.branelor.gallery.GalleryActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C3 from the app's start: a school whose live feed is its own section (Prairie Middle, no combined feed) opens it on
 * the live feed screen, which shows the section's photo posts from the backend, newest first; a post's image opens the gallery (F5), which shows it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveFeedFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theLiveFeedScreenShowsTheSectionsPhotoPosts() {
        val activity = Screens.start()
        activity.openSection("Prairie Middle School", "Live Feed")
        val screen = Screens.shown<LiveFeedFragment>(activity) { (it.binding.rvLiveFeed.adapter?.itemCount ?: 0) >= 2 }

        assertEquals(R.id.liveFeedFragment, activity.navController.currentDestination?.id)
        val list = screen.binding.rvLiveFeed
        // each post's description and image count, read as its row shows
        val posts = Screens.rows(list) { DataBindingUtil.getBinding<LiveFeedListItemBinding>(it)!!.let { post -> post.descriptionText.text.toString() to post.pager.adapter!!.itemCount } }
        assertEquals(listOf("Science fair projects are up in the hallway.", "Cross-country team at the district meet."),
            posts.map { it.first })
        val first = DataBindingUtil.getBinding<LiveFeedListItemBinding>(Screens.row(list, 0))!!
        assertEquals("Ms. Lena Brooks", first.titleText.text.toString())
        assertTrue(posts.all { it.second == 1 })
        // the first photo (1200 by 800) is as tall as it shows at the screen's width
        assertEquals(Resources.getSystem().displayMetrics.widthPixels * 800 / 1200, first.pager.layoutParams.height)
        // the screen's load states (LiveFeedAdapterLoader): with posts, the list shows and the "no posts" text doesn't
        assertEquals(View.GONE, screen.binding.tvLiveFeedNoPosts.visibility)
        assertEquals(View.VISIBLE, list.visibility)

        // a post's image opens the gallery on the post's images
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the image's click listener passes on one click a second
        Screens.tap(((first.pager.getChildAt(0) as RecyclerView).getChildAt(0)))
        Screens.await { shadowOf(activity).peekNextStartedActivity() != null }
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
        assertEquals(listOf("science-fair.jpg"), gallery.getStringArrayExtra("images")!!.map { it.substringAfterLast('/') })
        // F5: the gallery shows the post's one image, counted
        val pager = Robolectric.buildActivity(GalleryActivity::class.java, gallery).setup().get().binding
        assertEquals(1, pager.galleryPager.adapter!!.itemCount)
        assertEquals("1/1", pager.counterText.text.toString())
    }
}
