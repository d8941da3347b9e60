/*
 * Sets up a Robolectric session on the main activity's view model, waits until it reports a
 * current school, and selects the home section. Only then does it build the documents list view
 * model and check that one search returns the matching folder and file in separate lists. The view
 * model is obtained only after the school and section are chosen.
 */
package com.branelor.materials.documents.ui

import app.classroom.RoomsSession
import app.document.Directory
import app.init.Success
import app.school.usecase.CurrentSectionUseCase
import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C14/D10: the documents list from Hilt's factory searches a folder (files api); DocumentsFragmentTest lists the class's materials from the start. */
@RunWith(RobolectricTestRunner::class)
class DocumentsListViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")
    private lateinit var viewModel: DocumentsListViewModel

    @Before
    fun setUp() {
        // the start opens the default school and its home section
        val main = session.viewModel(MainActivityViewModel::class.java)
        main.initializeOrganization()
        // Each poll waits at most 1 ms for getCurrentSchool. A timeout and a missing school both
        // give null, so session.await keeps retrying until a school is actually returned.
        session.await { runBlocking { withTimeoutOrNull(1) { main.currentSchoolUseCase.getCurrentSchool() } } != null }
        runBlocking { (session.graph.currentSectionUseCase.get() as CurrentSectionUseCase).selectHomeFeed() }
        viewModel = session.viewModel(DocumentsListViewModel::class.java)
    }

    @Test
    fun aSearchSplitsFoldersFromFiles() {
        val result = runBlocking { viewModel.searchDirectory.searchDocuments("9100", "addition", true) }

        // If the search returns anything other than a Success wrapping a Directory, these casts
        // throw ClassCastException, which fails the test.
        val found = (result as Success).result as Directory
        assertEquals(listOf("Unit 3 - Addition"), found.directories.map { it.name })
        assertEquals(listOf("Addition practice.pdf"), found.files.map { it.name })
    }
}
