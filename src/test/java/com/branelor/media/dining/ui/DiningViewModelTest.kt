package com.branelor.media.dining.ui

import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.init.Success
import app.media.PublicSections
import app.menu.Disclaimer
import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C8 from the app's start: the dining view model from Hilt's factory pages the current section's menus and reads the USDA statement, from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DiningViewModelTest {

    private lateinit var backend: SchoolBackend

    @Before
    fun setUp() {
        backend = SchoolBackend.start(0)
        BackendRoute.pointAt(backend.baseUrl())
    }

    @After
    fun tearDown() {
        BackendRoute.pointAt(null)
        backend.stop()
    }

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
