package com.branelor.media.dining.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.init.Success
import app.media.PublicSections
import app.menu.Disclaimer
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C8 from the app's start: the dining view model from Hilt's factory pages the current section's menus and reads the USDA statement, from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DiningViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theDiningSectionShowsItsMenusAndTheStatement() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1015)
        val viewModel = ViewModelProvider(activity)[DiningViewModel::class.java]

        val menus = PublicSections.firstPage(viewModel.pagedItems)
        var statement: Any? = null
        viewModel.diningData.observeForever { statement = it }
        val until = System.currentTimeMillis() + 10_000
        while (statement == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(4, menus.size)
        assertTrue(menus.any { it.name == "2026-12-15" && it.lunch.isNotEmpty() })
        assertTrue(((statement as Success).result as Disclaimer).fdaStatement.isNotEmpty())
    }
}
