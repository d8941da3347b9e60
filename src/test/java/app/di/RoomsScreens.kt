package app.di

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.classsectionmenu.VelvoRioFragment
import app.di.Screens.openMenu
import app.di.Screens.switchToClasses
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.ruralvista.R
import app.auth.session.AuthRepository
import app.core.SuccessUiState
import app.rooms.wards.WardRepository
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** The app from its launcher activity with a seeded parent logged in (as HomeFragmentTest starts it). */
fun startLoggedIn(email: String = "parent@ruralvista.example", password: String = "Sunflower-2026"): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    val graph = (controller.get().generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    assertTrue(runBlocking { (graph.authRepository.get() as AuthRepository).login(email, password) } is SuccessUiState)
    graph.storeClientSettings()
    return controller.start().resume().visible().get()
}

/**
 * The app from its start with [email] signed in on the log-in screen, reached by the School/Classes switch: the
 * log-in's own set-up runs, pending terms are read to their end and accepted, and the classroom side's stream shows.
 */
fun signInOnScreen(email: String = "parent@ruralvista.example", password: String = "Sunflower-2026"): MainActivity {
    val activity = Screens.start()
    activity.switchToClasses()
    val login = Screens.shown<LoginFragment>(activity)
    Screens.await { login.childFragmentManager.fragments.any { it is LoginUserPasswordFragment && it.binding != null } }
    val page = login.childFragmentManager.fragments.filterIsInstance<LoginUserPasswordFragment>().first().binding!!
    page.etUsername.setText(email)
    page.etPassword.setText(password)
    page.btnSignIn.performClick()
    val shown = { activity.navController.currentDestination?.id }
    Screens.await { shown() == R.id.termsOfUseFragment || shown() == R.id.streams_fragment }
    if (shown() == R.id.termsOfUseFragment) {
        val terms = Screens.shown<com.branelor.auth.login.ui.TermsOfUseFragment>(activity)
        terms.requireView().findViewById<WebView>(R.id.wv_terms_of_use).scrollTo(0, 1)
        terms.requireView().findViewById<View>(R.id.btn_accept_terms_of_use).performClick()
    }
    Screens.await { shown() == R.id.streams_fragment }
    check(shown() == R.id.streams_fragment) { "the classroom side did not open" }
    return activity
}

/** [startLoggedIn], with the rooms session the login sets up (B6): the parent's wards read and the saved one selected. */
fun startRoomsSession(): MainActivity = startLoggedIn().also {
    val graph = (it.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    runBlocking { (graph.wardRepository.get() as WardRepository).refreshAppData() }
    it.fetchChosenWardsClasses()
}

/** [startRoomsSession] as another seeded parent ([email], [password]) logs in. */
fun startRoomsSession(email: String, password: String): MainActivity = startLoggedIn(email, password).also {
    val graph = (it.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    runBlocking { (graph.wardRepository.get() as WardRepository).refreshAppData() }
    it.fetchChosenWardsClasses()
}

/** The chosen ward's classes read, as the log-in's set-up reads them (LoginSetupCoroutine). */
fun MainActivity.fetchChosenWardsClasses() {
    val graph = (generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    val ward = (graph.wardRepository.get() as WardRepository).selectedWard.value.userId
    runBlocking { (graph.classesViewModel.get() as app.rooms.classes.ClassesViewModel).fetchClasses(ward) }
}

/** Ward [wardId] and its class [classId] chosen as the rooms menu chooses them (the ward's classes fetched, the class's settings read). */
fun MainActivity.selectClass(wardId: String, classId: String) {
    val graph = (generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    (graph.wardRepository.get() as WardRepository).selectWardById(wardId)
    val classes = graph.classesViewModel.get() as app.rooms.classes.ClassesViewModel
    runBlocking {
        classes.fetchClasses(wardId)
        assertTrue(classes.selectClassById(classId) is SuccessUiState)
    }
}

/** [startRoomsSession] for the launcher activity started by [intent] (e.g. a push notification's tap). */
fun startRoomsSession(intent: Intent): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
    val graph = (controller.get().generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    runBlocking {
        assertTrue((graph.authRepository.get() as AuthRepository).login("parent@ruralvista.example", "Sunflower-2026") is SuccessUiState)
        (graph.wardRepository.get() as WardRepository).refreshAppData()
    }
    graph.storeClientSettings()
    return controller.start().resume().visible().get()
}

/** The log-in's settings step (LoginViewModel.loadSettings): the client's service URLs (chat, badges, sockets) read and stored. */
fun ComponentImpl.storeClientSettings() = assertTrue(runBlocking {
    app.data.ResponseMapper(wardRepository.get() as WardRepository, 5, (appVersion.get() as Int).toString()).flow.first()
} is SuccessUiState)

/** A list's rows as the texts they show (a row with a count beside its text: its text). */
fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it).let { row -> (row as? TextView ?: (row as? ViewGroup)?.getChildAt(0) as? TextView)?.text.toString() } }

/** The rooms menu opened by the bar's Menu on the classroom side, once it lists the parent's [wards] children. */
fun MainActivity.openRoomsMenu(wards: Int = 2): VelvoRioFragment {
    openMenu()
    return Screens.shown<VelvoRioFragment>(this) { it.binding.rvVelvoRioWardsSelector.childCount == wards }
}

/** The rooms menu opened from the screen shown, [ward] (of [wards]; none for a student) and its class [className] chosen (when given), then the class's tab [tab]. */
fun MainActivity.pick(ward: Int?, className: String?, tab: String, wards: Int = 2) {
    val menu = openRoomsMenu(wards)
    if (className != null) {
        if (ward != null) Screens.tap(menu.binding.rvVelvoRioWardsSelector.getChildAt(ward))
        Screens.tap(menu.binding.tvVelvoRioSelectClassDropdownTitle)
        val classes = menu.binding.rvVelvoRioClassSelector
        Screens.await { classes.texts().contains(className) }
        Screens.tap(classes.getChildAt(classes.texts().indexOf(className)))
    }
    val tabs = menu.binding.rvVelvoRioClassFeatureSelector
    Screens.await { (className == null || menu.binding.tvVelvoRioSelectClassDropdownTitle.text.toString() == className) && tabs.texts().contains(tab) }
    Screens.tap(tabs.getChildAt(tabs.texts().indexOf(tab)))
}
