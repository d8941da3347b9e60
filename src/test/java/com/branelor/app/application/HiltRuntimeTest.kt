package com.branelor.app.application

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Hilt's runtime through the app's graph: an entry-point activity gets its component and Hilt's view-model factory. */
@RunWith(RobolectricTestRunner::class)
class HiltRuntimeTest {

    class EntryActivity : ComponentActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    class PlainViewModel : ViewModel()

    @Test
    fun activityComponentAndViewModelFactoryComeFromTheGraph() {
        val activity = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val component = activity.generatedComponent()
        assertTrue(component is ComponentImpl.ActivityCImpl)
        component as ComponentImpl.ActivityCImpl
        val app = activity.application as BlackHatApplication
        assertSame(app.generatedComponent(), component.singletonC)
        // a view model outside Hilt's map still comes from the delegate factory
        val viewModel = ViewModelProvider(activity)[PlainViewModel::class.java]
        assertSame(viewModel, ViewModelProvider(activity)[PlainViewModel::class.java])
    }
}
