package com.branelor.materials.documents.ui

import app.classroom.RoomsSession
import com.branelor.materials.documents.ui.models.DocumentDetail
import documents2.DocumentDetailFetchCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D10: a class material's details (files api inodes/{id}/info.json) through the details view model from Hilt's factory. */
@RunWith(RobolectricTestRunner::class)
class DocumentDetailsViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun aFilesDetailsLoad() {
        val viewModel = session.viewModel(DocumentDetailsViewModel::class.java)
        runBlocking { DocumentDetailFetchCoroutine(viewModel, "9102")() }

        val detail = viewModel.documentDetailFlow.value
        assertFalse(viewModel.viewStateFlow.value.isError)
        assertEquals(9102L, detail.id)
        assertEquals("Syllabus.pdf", detail.name)
        assertEquals("application/pdf", detail.mimeType)
        assertEquals("Ana Torres", detail.owner.name)
        assertFalse(detail.isFolder)
        assertTrue(detail.downloadUrl, detail.downloadUrl.startsWith(session.backend.baseUrl() + "files/9102?jwt="))
    }

    @Test
    fun anUnknownFileIsAnError() {
        val viewModel = session.viewModel(DocumentDetailsViewModel::class.java)
        runBlocking { DocumentDetailFetchCoroutine(viewModel, "9999")() }

        assertTrue(viewModel.viewStateFlow.value.isError)
        assertEquals(DocumentDetail(), viewModel.documentDetailFlow.value)
    }
}
