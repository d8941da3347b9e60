package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import app.school.usecase.CurrentSectionUseCase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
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

    /** The launcher activity once its start section has opened the default school's first screen (15 s at most). */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until && activity.navController.currentDestination?.id == R.id.emptyFragment) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return activity
    }

    /** School [schoolId] and its section [sectionId] chosen as the schools and sections menus choose them, then the section's screen [tab] opened through the main navigation. */
    fun MainActivity.openSection(tab: NavigationTab, schoolId: Long, sectionId: Long) {
        runBlocking {
            graph().currentSchoolUseCase().selectSchool(schoolId)
            (graph().currentSectionUseCase.get() as CurrentSectionUseCase).persistSchool(sectionId)
        }
        navigateTo(tab.destinationId, null)
    }
}
