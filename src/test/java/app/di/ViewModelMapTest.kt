/*
 * Checks that Hilt's view-model factory, reached through a plain ViewModelProvider on a test
 * activity, builds view models from the graph's map. The first test checks that the staff view
 * model is cached per activity and sees sections from the graph's use case. The second test builds
 * every key in the map.
 */
package app.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.school.model.FeedType
import app.school.model.Section
import app.school.usecase.CurrentSectionUseCase
import com.branelor.media.staff.ui.StaffViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Hilt's view-model factory finds the view models in the graph's map: the staff directory's one built over the graph's use cases. */
@RunWith(RobolectricTestRunner::class)
class ViewModelMapTest {

    /** A Hilt activity for the view-model tests; it holds the app's dialogs too. */
    class EntryActivity : FragmentActivity(), GeneratedComponentManagerHolder {
        /**
         * Lazy, so the manager is made on first use, once the activity exists.
         */
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        /**
         * Wrapping the default factory makes ViewModelProvider(activity) resolve the graph's view
         * models.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    @Test
    fun staffViewModelComesFromTheMapOverTheGraphsCurrentSection() {
        val activity = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[StaffViewModel::class.java]
        // The same instance comes back on a second request, so the provider caches per activity.
        assertSame(viewModel, ViewModelProvider(activity)[StaffViewModel::class.java])

        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val sections = mutableListOf<Section>()
        // observeForever needs no lifecycle owner, so every emission is recorded.
        viewModel.currentSection.observeForever { sections += it }
        runBlocking { (graph.currentSectionUseCase.get() as CurrentSectionUseCase).selectHomeFeed() }
        // Runs pending main-thread work, so the value posted after selectHomeFeed reaches the
        // observer before the assertion.
        ShadowLooper.idleMainLooper()
        // single() also requires exactly one section to have been emitted.
        assertEquals(FeedType.HOME, sections.single().type)
    }

    @Test
    fun everyViewModelOfTheMapIsBuilt() {
        val activity = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        // the chat url as the log-in stores it (the client's settings): the chat view models' client is built on it
        (graph.encryptedPrefs.get() as app.core.EncryptedPrefs).setString("chat_url", "https://lms-chat.classhall.rooms-api.services.schoolapp.example/")
        // Each key of the map is requested through the provider and must come back as an instance
        // of that class.
        for (type in graph.hiltViewModelKeys().keys) {
            @Suppress("UNCHECKED_CAST")
            assertTrue(type.isInstance(ViewModelProvider(activity)[type as Class<ViewModel>]))
        }
    }
}
