package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.shadows.ShadowLooper

/** Test helpers for the app's screens: the app's graph before any activity starts, and the screen the main activity shows. */
object Screens {

    /** The app's singleton graph, as the application holds it. */
    fun graph(): ComponentImpl =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ComponentImpl

    /** The screen of type [T] the main navigation host shows once [ready] holds for it (the main looper run meanwhile, 15 s at most). */
    inline fun <reified T : Fragment> await(activity: MainActivity, ready: (T) -> Boolean): T {
        var screen: T? = null
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until && screen?.let(ready) != true) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            screen = navHost.childFragmentManager.fragments.firstOrNull() as? T
        }
        return checkNotNull(screen) { "no ${T::class.java.simpleName} shown" }
    }
}
