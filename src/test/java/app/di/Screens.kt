package app.di

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import androidx.core.view.children
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Test helpers for screens reached through the app's navigation: the app's graph before any activity starts, and the screen the main activity shows. */
object Screens {

    /** The app's singleton graph, as the application holds it. */
    fun graph(): ComponentImpl =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ComponentImpl

    /** Runs the main looper until [done] holds (or 15 s pass). */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The screen (or dialog over it) of type [F] the main navigation host shows, once its view (a dialog's own) is up and [ready] holds for it. */
    inline fun <reified F : Fragment> shown(activity: MainActivity, crossinline ready: (F) -> Boolean = { true }): F {
        var screen: F? = null
        val shown = {
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            screen = host.childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()
            screen?.let { (it.view != null || it is DialogFragment) && ready(it) } == true
        }
        await(shown)
        check(shown()) { "${F::class.java.simpleName} is not shown" }
        return screen!!
    }

    /** The launcher activity [start] started last. */
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The launcher activity once its start section has opened the default school's first screen. */
    fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = controller.get()
        await { activity.navController.currentDestination?.id != R.id.emptyFragment }
        return activity
    }

    /** The section named [section] of school [school] opened as a user does: the bar's Menu, [school] picked through the menu's school dropdown ("See all schools") where it isn't the current one, then the section's row tapped (the [nth] of that name: Lincoln Elementary lists "Forms" twice, its own forms section then the forms service's). */
    fun MainActivity.openSection(school: String, section: String, nth: Int = 0) {
        openMenu()
        val menu = shown<SectionsMenuFragment>(this) { it.binding.organizationTitleText.text.isNotEmpty() }
        if (menu.binding.organizationTitleText.text.toString() != school) {
            tap(menu.binding.selectClassWrapper)
            tap(menu.binding.allOrganizationsText)
            val schools = shown<SchoolsMenuBottomSheetDialog>(this) { it.bottomSheetBinding.schoolElementsList.childCount > 0 }.bottomSheetBinding.schoolElementsList
            tap(schools.children.first { it.findViewById<TextView>(R.id.nameText).text.toString() == school })
            await { menu.binding.organizationTitleText.text.toString() == school }
        }
        val at = { menu.adapter.snapshot().items.withIndex().filter { it.value.name == section }.getOrNull(nth)?.index }
        await { at() != null }
        tap(row(menu.binding.sectionsMenu, at()!!))
    }

    /** The row at [position] of [list], brought into view as a user's swipe brings it. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        await { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        await { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What [read] takes from each row of [list], first to last, each brought into view in turn (a row scrolled away is reused for another). */
    fun <T> rows(list: androidx.recyclerview.widget.RecyclerView, read: (android.view.View) -> T): List<T> =
        (0 until (list.adapter?.itemCount ?: 0)).map { read(row(list, it)) }

    /** A tap on [view], which a user sees (checked: it is shown). */
    fun tap(view: android.view.View) {
        await { view.isShown }
        check(view.isShown) { "${view.javaClass.simpleName} ${view.id} is not shown" }
        view.performClick()
    }

    /** The bottom bar's Menu tapped: the sections menu on the public side, the rooms menu on the classroom side. */
    fun MainActivity.openMenu() = tap(binding.menuButton)

    /** The bottom bar's School/Classes switch, once the client's subscriptions show it, flipped to the classroom side. */
    fun MainActivity.switchToClasses() {
        tap(binding.notificationsSwitch)
    }
}
