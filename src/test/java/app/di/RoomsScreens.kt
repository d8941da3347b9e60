package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.auth.session.AuthRepository
import app.core.SuccessUiState
import app.rooms.wards.WardRepository
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The app from its launcher activity with a seeded parent logged in (as HomeFragmentTest starts it). */
fun startLoggedIn(email: String = "parent@ruralvista.example", password: String = "Sunflower-2026"): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    val graph = (controller.get().generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    assertTrue(runBlocking { (graph.authRepository.get() as AuthRepository).login(email, password) } is SuccessUiState)
    return controller.start().resume().visible().get()
}

/** [startLoggedIn], with the rooms session the login sets up (B6): the parent's wards read and the saved one selected. */
fun startRoomsSession(): MainActivity = startLoggedIn().also {
    val graph = (it.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    runBlocking { (graph.wardRepository.get() as WardRepository).refreshAppData() }
}

/** Runs the main looper until [done] holds or 15 s have passed. */
fun awaitMain(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < until) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The screen the main navigation host shows. */
fun MainActivity.shownScreen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).childFragmentManager.fragments.firstOrNull()

/** The screen the main navigation host shows, once it is a [T] and [ready] holds for it. */
inline fun <reified T : Fragment> MainActivity.awaitScreen(crossinline ready: (T) -> Boolean): T {
    awaitMain { (shownScreen() as? T)?.let(ready) == true }
    return checkNotNull(shownScreen() as? T) { "the screen shown is not a ${T::class.simpleName}" }
}
