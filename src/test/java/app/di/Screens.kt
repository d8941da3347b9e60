package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Test helpers for screens reached from the app's start: wait on the main looper, find the screen the main graph shows. */
object Screens {

    /** Runs the main looper until [done] holds or 15 s have passed. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The launcher activity started, once its start section has opened its first screen (within 15 s). */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { activity.navController.currentDestination?.id != R.id.emptyFragment }
        return activity
    }

    /** The [T] the main activity's navigation host shows, once it shows one whose view is made (within 15 s). */
    fun <T : Fragment> shown(activity: MainActivity, type: Class<T>): T? {
        var shown: T? = null
        await {
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            shown = navHost.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.let(type::cast)
            shown != null
        }
        return shown
    }
}
