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
        val screen = Screens.shown<LiveFeedFragment>(activity) { it.binding.rvLiveFeed.childCount >= 2 }

        assertEquals(R.id.liveFeedFragment, activity.navController.currentDestination?.id)
        val list = screen.binding.rvLiveFeed
        val posts = (0 until list.childCount).map { DataBindingUtil.getBinding<LiveFeedListItemBinding>(list.getChildAt(it))!! }
        assertEquals(listOf("Science fair projects are up in the hallway.", "Cross-country team at the district meet."),
            posts.map { it.descriptionText.text.toString() })
        assertEquals("Ms. Lena Brooks", posts.first().titleText.text.toString())
        assertTrue(posts.all { it.pager.adapter!!.itemCount == 1 })
        // the first photo (1200 by 800) is as tall as it shows at the screen's width
        assertEquals(Resources.getSystem().displayMetrics.widthPixels * 800 / 1200, posts.first().pager.layoutParams.height)
        // the screen's load states (LiveFeedAdapterLoader): with posts, the list shows and the "no posts" text doesn't
        assertEquals(View.GONE, screen.binding.tvLiveFeedNoPosts.visibility)
        assertEquals(View.VISIBLE, list.visibility)

        // a post's image opens the gallery on the post's images
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the image's click listener passes on one click a second
        Screens.tap(((posts.first().pager.getChildAt(0) as RecyclerView).getChildAt(0)))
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
