/*
 * Builds the dining view model outside any screen. A bare entry activity is set up, a section is
 * opened through the app's singleton component, and the view model is taken from the activity's
 * provider. The test then polls its diningData until a value arrives and checks that the statement
 * text is not empty.
 */
package com.branelor.media.dining.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.menu.Disclaimer
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C8: the dining view model from Hilt's factory reads the current section's USDA statement from the replacement backend (its menus show on the screen, DiningFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class DiningViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theDiningSectionReadsTheStatement() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1015)
        val viewModel = ViewModelProvider(activity)[DiningViewModel::class.java]

        var statement: Any? = null
        viewModel.diningData.observeForever { statement = it }
        // Polls for up to ten seconds, idling the main looper every 20 ms so that posted LiveData
        // updates reach the observer. If nothing arrives, the cast at the end fails on the null.
        val until = System.currentTimeMillis() + 10_000
        while (statement == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertTrue((statement as Disclaimer).fdaStatement.isNotEmpty())
    }
}
