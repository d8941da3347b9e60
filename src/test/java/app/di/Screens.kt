package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import app.school.usecase.CurrentSectionUseCase
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Test helper: the app started from its launcher activity, a public section opened the way the app opens it, and its screen awaited. */
object Screens {

    /** The launcher activity once its start section has opened the default school's first screen. */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        await { activity.navController.currentDestination?.id != R.id.emptyFragment }
        return activity
    }

    /** School [schoolId] and its section [sectionId] chosen as the schools and sections menus choose them, then the section's screen [tab] opened through the main navigation. */
    fun MainActivity.openSection(tab: NavigationTab, schoolId: Long, sectionId: Long) {
        val graph = (generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        runBlocking {
            graph.currentSchoolUseCase().selectSchool(schoolId)
            (graph.currentSectionUseCase.get() as CurrentSectionUseCase).persistSchool(sectionId)
        }
        navigateTo(tab.destinationId, null)
    }

    /** The main nav host's screen of type [T] once [done] holds for it (or after 15 s). */
    inline fun <reified T : Fragment> MainActivity.awaitScreen(crossinline done: (T) -> Boolean): T {
        var screen: T? = null
        await {
            val navHost = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            screen = navHost.childFragmentManager.fragments.firstOrNull() as? T
            screen?.let(done) == true
        }
        return checkNotNull(screen) { "no ${T::class.java.simpleName} shown" }
    }

    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }
}
