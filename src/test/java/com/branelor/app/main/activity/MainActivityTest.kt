package com.branelor.app.main.activity

import androidx.navigation.fragment.NavHostFragment
import app.binding.MainActivityBinding
import com.branelor.ruralvista.R
import app.di.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A4 from the app's start: the launcher activity starts with its own binding and view model and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theMainActivityStartsOnItsFirstScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // the content view is the root of the binding the app mapper made for main_activity
        val binding = activity.binding as MainActivityBinding
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertSame(binding.root, content)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding<MainActivityBinding>(content))
        assertSame(activity.viewModel, binding.viewModel)

        // the nav host holds the main graph, which starts on its empty screen (the start section follows, HomeFragmentTest)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        assertSame(navHost.navController, activity.navController)
        assertEquals(R.id.main_navigation_graph, activity.navController.graph.id)
        assertEquals(R.id.emptyFragment, activity.navController.graph.startDestinationId)
    }
}
