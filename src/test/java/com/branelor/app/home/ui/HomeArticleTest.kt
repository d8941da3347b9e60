/*
 * Three tests share openArticle, which starts the main activity, waits for the home feed's rows
 * and taps the first feed item that carries an article. It returns the activity, that feed item
 * and the details dialog once the dialog is showing. One test checks the destination and the
 * dialog's article and title. Another checks that the share button puts the link on the clipboard
 * and starts a chooser. The third fakes an image hit in the article's web view and checks that the
 * gallery starts on that image.
 */
package com.branelor.app.home.ui

import android.content.ClipboardManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import app.di.BackendRule
import app.home.model.CombinedFeed
import app.di.Screens
import com.branelor.app.main.activity.MainActivity
import com.branelor.gallery.GalleryActivity
import org.robolectric.Robolectric
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.ruralvista.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** C1's article: a news article tapped in the home screen's feed opens its details dialog; its share button hands the article's link on, and an image tapped in it opens the article's gallery on that image. */
@RunWith(RobolectricTestRunner::class)
class HomeArticleTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun anArticleTappedOnTheHomeScreenOpensItsDetails() {
        val (activity, article, details) = openArticle()

        assertEquals(R.id.newsDetailsFragment, activity.navController.currentDestination?.id)
        // The dialog holds the same article object that the tapped feed item carries.
        assertEquals(article.article, details.newsArticle)
        assertEquals(article.title, details.binding.tvNewsTitle.text.toString())
    }

    @Test
    fun anArticlesShareButtonHandsOnItsLink() {
        val (activity, _, details) = openArticle()
        assertEquals(View.VISIBLE, details.fab.visibility)
        Screens.tap(details.fab)

        // The fab's tap leaves the link as the clipboard's first item, and a chooser as the next
        // started activity.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(details.newsArticle.link, clip.getItemAt(0).text.toString())
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun anImageTappedInAnArticleOpensTheGalleryOnIt() {
        val (activity, _, details) = openArticle()
        val images = details.imagesToGallery
        val page = details.binding.webView
        // Robolectric's WebView does not render pages, so the shadow's hit result is preset to an
        // image hit on the second image; imagesToGallery must therefore hold at least two entries.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, images[1]))
        // The coordinates do not matter, since the hit result is preset; the ACTION_UP alone
        // triggers the handling.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))

        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
        // The list and position are compared as one pair; the default of -1 makes a missing
        // position extra fail.
        assertEquals(images.toList() to 1, gallery.getStringArrayExtra("images")!!.toList() to gallery.getIntExtra("position", -1))
    }

    /** The start, then the home feed's first article tapped: the activity, the feed's item and its details dialog. */
    private fun openArticle(): Triple<MainActivity, CombinedFeed, NewsDetailsDialogFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = Screens.shown<HomeFragment>(activity) { it.binding.eventsRecycler.childCount > 0 }
        val feed = home.homeViewModel.mutableThirdState.value!!
        // indexOfFirst gives -1 if no item has an article, and the view holder lookup below then
        // returns null and the !! throws.
        val position = feed.indexOfFirst { it.article != null }

        // Advances the main looper's clock by one second and runs what falls due, so that posted
        // work settles before the row is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Screens.tap(home.binding.eventsRecycler.findViewHolderForAdapterPosition(position)!!.itemView)
        return Triple(activity, feed[position], Screens.shown<NewsDetailsDialogFragment>(activity) { it.dialog?.isShowing == true })
    }
}
