/*
 * Runs the details view model's fetch for an id the backend does not know, inside a RoomsSession
 * rule for a math class, and checks that the view state turns to error while the detail keeps its
 * default value.
 */
package com.branelor.materials.documents.ui

import app.classroom.RoomsSession
import com.branelor.materials.documents.ui.models.DocumentDetail
import documents2.DocumentDetailFetchCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D10: an unknown material's details (files api inodes/{id}/info.json) are an error; DocumentsFragmentTest shows a file's details from the start. */
@RunWith(RobolectricTestRunner::class)
class DocumentDetailsViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun anUnknownFileIsAnError() {
        val viewModel = session.viewModel(DocumentDetailsViewModel::class.java)
        // runBlocking waits for the fetch coroutine to finish, so both flows are read after it.
        runBlocking { DocumentDetailFetchCoroutine(viewModel, "9999")() }

        assertTrue(viewModel.viewStateFlow.value.isError)
        assertEquals(DocumentDetail(), viewModel.documentDetailFlow.value)
    }
}
