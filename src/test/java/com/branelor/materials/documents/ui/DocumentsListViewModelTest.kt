package com.branelor.materials.documents.ui

import app.classroom.RoomsSession
import app.document.Directory
import app.init.Success
import app.rooms.classes.ClassesViewModel
import app.school.usecase.CurrentSectionUseCase
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import model.AssignmentDetails
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C14/D10: the documents list from Hilt's factory lists the selected class's materials folder and searches it (files api). */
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
        session.await { runBlocking { withTimeoutOrNull(1) { main.currentSchoolUseCase.getSchoolsOnce() } } != null }
        runBlocking { (session.graph.currentSectionUseCase.get() as CurrentSectionUseCase).selectHomeFeed() }
        viewModel = session.viewModel(DocumentsListViewModel::class.java)
    }

    @Test
    fun theClassFoldersFilesAreListed() {
        // the user's classes arrive: the list loads the class's materials root
        (session.graph.classesViewModel.get() as ClassesViewModel).classes.value =
            listOf(AssignmentDetails(name = "Math 2", classId = "2041:c-math2"))
        session.await { viewModel.foldersFlow.value.isNotEmpty() }

        val folder = viewModel.foldersFlow.value.last()
        assertEquals("Math 2 Materials", folder.folderName)
        assertEquals(listOf("Syllabus.pdf"), folder.assets.map { (it as DocumentFile).fileName })
        assertEquals(listOf("Unit 3 - Addition"), folder.folders.map { (it as DocumentFolder).folderName })
    }

    @Test
    fun aSearchSplitsFoldersFromFiles() {
        val result = runBlocking { viewModel.searchDirectory.loadSections("9100", "addition", true) }

        val found = (result as Success).result as Directory
        assertEquals(listOf("Unit 3 - Addition"), found.directories.map { it.name })
        assertEquals(listOf("Addition practice.pdf"), found.files.map { it.name })
    }
}
