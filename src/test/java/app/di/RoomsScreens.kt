package app.di

import android.content.Intent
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

/** [startLoggedIn], with the rooms session the login sets up (B6): the parent's wards read and the saved one selected. */
fun startRoomsSession(): MainActivity = startLoggedIn().also {
    val graph = (it.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    runBlocking { (graph.wardRepository.get() as WardRepository).refreshAppData() }
}

/** [startRoomsSession] as another seeded parent ([email], [password]) logs in. */
fun startRoomsSession(email: String, password: String): MainActivity = startLoggedIn(email, password).also {
    val graph = (it.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    runBlocking { (graph.wardRepository.get() as WardRepository).refreshAppData() }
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
