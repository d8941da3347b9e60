package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The app as it starts from its launcher activity, and the screens it shows, for the screen tests. */
object StartedApp {

    /** The main activity started, resumed and shown once its start section has reached the home screen. */
    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController.currentDestination?.id?.takeIf { it == R.id.homeFragment } }
        return activity
    }

    /** The fragment of type [F] the main navigation host shows now (a screen or a dialog over it), if any. */
    inline fun <reified F : Fragment> shown(activity: MainActivity): F? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    /** What [get] returns once it is not null, running the main looper meanwhile (up to 15 s, then null). */
    fun <T : Any> waitFor(get: () -> T?): T? {
        val until = System.currentTimeMillis() + 15_000
        var value = get()
        while (value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            value = get()
        }
        return value
    }
}
