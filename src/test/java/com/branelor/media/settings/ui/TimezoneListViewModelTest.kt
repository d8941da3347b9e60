package com.branelor.media.settings.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.auth.session.AuthRepository
import app.auth.session.UpdateTimeZoneFlowLambda
import app.core.SuccessUiState
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response

/** C18: the time-zone list shows the server's time zones, and the one picked is saved on the user. */
@RunWith(RobolectricTestRunner::class)
class TimezoneListViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theZonesAreListedAndThePickedOneIsSaved() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        runBlocking { (graph.authRepository.get() as AuthRepository).login("parent@ruralvista.example", "Sunflower-2026") }
        val viewModel = ViewModelProvider(activity)[TimezoneListViewModel::class.java]

        val until = System.currentTimeMillis() + 10_000
        while (viewModel.timezonesState.value.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val zones = viewModel.timezonesState.value
        assertEquals(8, zones.size)
        assertEquals(TimezoneT("America/Denver", -25200, true), zones.single { it.name == "America/Denver" })

        val results = mutableListOf<Any?>()
        runBlocking { UpdateTimeZoneFlowLambda(viewModel.authRepository, "America/Denver")(FlowCollector { results += it }) }
        val saved = results.single()
        assertTrue(saved.toString(), saved is SuccessUiState)
        val body = Gson().toJson(((saved as SuccessUiState).data as? Response<*>)?.body() ?: saved.data)
        assertTrue(body, body.contains("\"time-zone\":\"America/Denver\""))
    }
}
