/*
 * Opens an announcement's detail from the stream and checks the text, author, class and ward it
 * shows. The backend rule adds a Science 5 copy of the first seeded announcement, so two classes
 * each have one. The first test taps the Math 2 card; the second picks Science 5 and checks that
 * the subtitle names the child picked.
 */
package com.branelor.rooms.streams.ui.announcements

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.ui.binding2.AttachmentItemBinding
import com.branelor.rooms.streams.ui.StreamsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D4 from the app's start: tapping an announcement of the class stream opens its detail, with its text, author, class and ward (the picked child in the post's class). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDetailFragmentTest {

    /**
     * The seed lambda edits the served data before the backend starts.
     */
    @get:Rule
    val server = BackendRule { seed ->
        // Ana's Science 5 has an announcement of its own
        seed.getAsJsonArray("announcements").add(seed.getAsJsonArray("announcements")[0].asJsonObject.deepCopy().apply {
            // Only id, class and body change; the other fields of the copied announcement are
            // kept.
            addProperty("id", "ann-sci5"); addProperty("classId", "2051:c-sci5"); addProperty("body", "Bring goggles on Monday.")
        })
    }

    @Test
    fun tappingAnAnnouncementOpensItsDetail() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Streams")
        val list = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 3 }.binding.streamList
        val announcement = Screens.rows(list) { DataBindingUtil.getBinding<ViewDataBinding>(it) is AttachmentItemBinding }.withIndex().single { it.value }.index
        Screens.tap(Screens.row(list, announcement))

        // A set subtitle means class and ward have been bound, so the assertions can read them.
        val detail = Screens.shown<AnnouncementDetailFragment>(activity) { it.binding.toolbar.subtitle != null }
        assertEquals("Bring a ruler on Friday.", detail.binding.statusText.text.toString())
        assertEquals(android.view.View.GONE, detail.binding.progress.visibility)
        assertEquals("Ana Torres", detail.binding.titleText.text.toString())
        // The expected ward is read from the bound item, so this checks only the "class | ward"
        // format.
        assertEquals("Math 2 | ${detail.binding.item.wardName}", detail.binding.toolbar.subtitle.toString())
    }

    @Test
    fun anAnnouncementsDetailNamesThePickedChild() {
        val activity = signInOnScreen()
        activity.pick(0, "Science 5", "Streams")
        // Only the first child row is checked, so the goggles post must be the topmost row.
        val card = { list: StreamsFragment -> list.binding.streamList.getChildAt(0)?.takeIf { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? AttachmentItemBinding)?.descriptionText?.text.toString() == "Bring goggles on Monday." } }
        // shown waits until that row matches, and the same lambda then returns it to tap.
        Screens.tap(card(Screens.shown<StreamsFragment>(activity) { card(it) != null })!!)

        val detail = Screens.shown<AnnouncementDetailFragment>(activity) { it.binding.toolbar.subtitle != null }
        assertEquals("Science 5 | Ana Lopez", detail.binding.toolbar.subtitle.toString())
    }
}
