/*
 * Walks a user's path from the start screen through the sections menu, the Staff section, settings
 * and the log-in screen on a 360 by 740 dp configuration, checking each control it uses. Each
 * screen is reached only by touching a control on the one before it, so the steps must stay in
 * this order. The two helpers share one check: fits asserts that a view has a size and that its
 * window rectangle lies inside the root view. touch first calls fits, then sends a down and an up
 * at the view's centre through the root and asserts that the view itself received them.
 */
package com.branelor.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.di.BackendRule
import app.di.Screens
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The screens a user reaches by touch from the start, on a phone of 360 by 740 dp: each control used on the way has a size, lies on the screen and takes the touch at its centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreensFitTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theWayInFromTheStartFitsAPhone() {
        val activity = Screens.start()
        // The condition requires at least one feed row, so getChildAt(0) two lines down has a row
        // to return.
        val home = Screens.shown<HomeFragment>(activity) { it.binding.eventsRecycler.childCount > 0 }
        fits(home.binding.toolbar)
        fits(home.binding.eventsRecycler.getChildAt(0))

        touch(activity.binding.menuButton)
        // More than four rows must be laid out before the search; first throws if no row's
        // tv_section_name reads exactly "Staff".
        val menu = Screens.shown<SectionsMenuFragment>(activity) { it.binding.sectionsMenu.childCount > 4 }
        fits(menu.binding.organizationTitleText)
        fits(menu.binding.closeButton)
        val list = menu.binding.sectionsMenu
        touch((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_section_name).text == "Staff" })
        // The condition asks for at least four rows, and every row laid out at that moment is
        // checked, not only those four.
        val staff = Screens.shown<StaffFragment>(activity) { it.binding.staffList.childCount >= 4 }
        (0 until staff.binding.staffList.childCount).forEach { fits(staff.binding.staffList.getChildAt(it)) }

        touch(activity.binding.menuButton)
        touch(Screens.shown<SectionsMenuFragment>(activity).binding.settingsButton)
        val settings = Screens.shown<SettingsFragment>(activity)
        fits(settings.binding.schoolsMenuItem)
        // Back leaves settings before the switch in the activity's own binding is touched.
        activity.onBackPressedDispatcher.onBackPressed()

        touch(activity.binding.notificationsSwitch)
        val login = Screens.shown<LoginFragment>(activity)
        // The user-password page is a child fragment whose binding can still be null after the
        // log-in screen shows; waiting for it makes the !! on the next line hold.
        Screens.await { login.childFragmentManager.fragments.any { it is LoginUserPasswordFragment && it.binding != null } }
        val page = login.childFragmentManager.fragments.filterIsInstance<LoginUserPasswordFragment>().first().binding!!
        listOf(page.etUsername, page.etPassword, page.btnSignIn).forEach(::fits)
    }

    /** [view] has a size and lies whole on its window's screen. */
    private fun fits(view: View) {
        // A view can be attached before it is measured, with a width and height of 0; if the wait
        // runs out, the assertions below report it.
        Screens.await { view.isShown && view.width > 0 && view.height > 0 }
        // The top-left corner is relative to the window, so a view at x 950 that is 100 px wide,
        // in a root 1000 px wide, ends at 1050 and fails.
        val at = IntArray(2).also(view::getLocationInWindow)
        val screen = view.rootView
        // Views with no id make getResourceEntryName throw, so the message falls back to the
        // class's simple name.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        assertTrue("$name at ${at[0]},${at[1]} ${view.width}x${view.height} is off the screen",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= screen.width && at[1] + view.height <= screen.height)
    }

    /** A finger's tap at the centre of [view], which [view] must take: nothing covers it. */
    private fun touch(view: View) {
        fits(view)
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        var reached = false
        // The listener returns false, so the view still handles the touch; reached is set only if
        // the dispatch routes the touch to this view and not to one lying over it.
        view.setOnTouchListener { _, _ -> reached = true; false }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Removing the listener keeps later touches from writing to this closure.
        view.setOnTouchListener(null)
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("the touch at $name's centre goes to another view", reached)
    }
}
