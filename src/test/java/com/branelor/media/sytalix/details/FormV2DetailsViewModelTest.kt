/*
 * Tests FormV2DetailsViewModel without the screens. openForm starts a bare entry activity with a
 * FormV2 in its intent and takes the view model from it, then the tests wait for its items and
 * brand. One test answers the first question and submits, then checks the fields the backend
 * stored. The other submits with that question blank and checks that nothing is sent and the form
 * state is untouched. await idles the main looper between 20 ms polls for up to ten seconds.
 */
package com.branelor.media.sytalix.details

import app.di.BackendRule
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.form.AttachmentsQuestion
import app.form.NumericItem
import app.di.ViewModelMapTest
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.google.gson.JsonParser
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** C11: a form's questions load from the forms service, are answered and the response is sent. */
@RunWith(RobolectricTestRunner::class)
class FormV2DetailsViewModelTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    private fun <T> await(read: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun openForm(id: String, uniqueId: String): FormV2DetailsViewModel {
        val intent = Intent().putExtra("form", FormV2(id = id, uniqueId = uniqueId, brandId = "brand-1"))
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java, intent).setup().get()
        return ViewModelProvider(activity)[FormV2DetailsViewModel::class.java]
    }

    private fun responses(formId: String) =
        JsonParser.parseString(URL(backend.baseUrl() + "api/v1/forms/$formId/responses").readText()).asJsonArray

    @Test
    fun theAnsweredFormIsSent() {
        val viewModel = openForm("3101", "b93e10")
        val items = await { viewModel.uiFormItemsState.value }
        assertEquals(listOf(1004, 1005), items.map { it.id })
        assertTrue(items[1] is AttachmentsQuestion)
        // The brand is read from the flow's replay cache, so only a value already emitted counts.
        // firstOrNull keeps await polling until one has been emitted.
        assertEquals("Rural Vista Forms", await { viewModel.mutableBrand.replayCache.firstOrNull() }.name)

        (items[0] as NumericItem).answerText = "parent@ruralvista.example"
        viewModel.submit(null)

        // takeIf makes await skip any state other than success or error, so a loading state does
        // not end the wait before the outcome is known.
        assertTrue(await { viewModel.formState.value?.takeIf { it is SuccessUiState || it is ErrorUiState } } is SuccessUiState)
        val fields = responses("b93e10").single().asJsonObject["fields"].asJsonObject
        // With one answered question, each multipart key appears once, so a plain lookup by key
        // finds the id and the text.
        assertEquals("1004", fields["data[attributes][answers][][element_id]"].asString)
        assertEquals("parent@ruralvista.example", fields["data[attributes][answers][][answer_text]"].asString)
    }

    @Test
    fun aRequiredQuestionLeftBlankStopsTheSubmit() {
        val viewModel = openForm("3101", "b93e10")
        await { viewModel.uiFormItemsState.value }
        // An extra idle lets the state settle after loading, so the snapshot taken below is the
        // one submit must leave unchanged.
        ShadowLooper.idleMainLooper()
        val stateBefore = viewModel.formState.value

        viewModel.submit(null)

        // Position 0, the first question, is the blank required one. submit stops there, leaving
        // formState as it was and sending nothing.
        assertEquals(setOf(0), viewModel.missingRequiredPositions.value)
        assertEquals(stateBefore, viewModel.formState.value)
        assertEquals(0, responses("b93e10").size())
    }
}
