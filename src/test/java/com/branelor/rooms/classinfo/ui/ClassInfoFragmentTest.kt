/*
 * Signs in on the screen, picks Math 2's "Class info" tab for ward 1, and waits for the teacher
 * list to have rows. It then checks the class description in the data loaded into the web view and
 * the teacher names shown.
 */
package com.branelor.rooms.classinfo.ui

import android.util.Base64
import androidx.databinding.DataBindingUtil
import app.classinfo.binding.InfoItemBinding
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D2 from the app's start: with Leo's Math 2 chosen, the "Class info" tab shows the class's served description and its teachers. */
@RunWith(RobolectricTestRunner::class)
class ClassInfoFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theClassInfoTabShowsTheDescriptionAndTeachers() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Class info")
        val info = Screens.shown<ClassInfoFragment>(activity) { it.binding.recyclerView.childCount > 0 }

        // lastLoadData holds what the web view was last given through loadData; its data is Base64
        // text, decoded before the description is searched.
        val page = shadowOf(info.binding.webView).lastLoadData
        val html = String(Base64.decode(page.data, Base64.DEFAULT))
        assertTrue(html, html.contains("Second grade math: place value, addition and subtraction to 1,000."))
        val teachers = info.binding.recyclerView
        // Only the rows attached to the RecyclerView are read; the served class has one teacher.
        assertEquals(listOf("Ana Torres"), (0 until teachers.childCount).map {
            DataBindingUtil.getBinding<InfoItemBinding>(teachers.getChildAt(it))!!.nameText.text.toString()
        })
    }
}
