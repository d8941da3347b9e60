/*
 * Checks that the dining screen shows its no-menus text in place of the list when the backend seed
 * holds no menus. The rule empties the seed's menus before the app starts. The test then opens the
 * section and waits for that text to become visible.
 */
package com.branelor.media.dining.ui

import android.view.View
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C8: a dining section with no menus shows its no-menus text in place of the list (DiningLoadStateCollector). */
@RunWith(RobolectricTestRunner::class)
class DiningNoMenusTest {

    /**
     * Entries are removed from the front until none remain, so the seed keeps its "menus" key with
     * an empty array.
     */
    @get:Rule
    val server = BackendRule { seed -> seed.getAsJsonArray("menus").apply { while (size() > 0) remove(0) } }

    @Test
    fun aSectionWithoutMenusSaysSo() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Dining")
        val screen = Screens.shown<DiningFragment>(activity) { it.binding.tvDiningFragmentNoPosts.visibility == View.VISIBLE }

        assertEquals("No menus to show", screen.binding.tvDiningFragmentNoPosts.text.toString())
        assertEquals(View.GONE, screen.binding.recyclerView.visibility)
    }
}
