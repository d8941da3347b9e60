/*
 * Drives VelvoRioViewModel through a RoomsSession rule: setUp loads the wards into the session's
 * WardRepository, then the test collects roomsState, picks another ward, runs FetchRoomsTask to
 * load that ward's classes, selects one class through classesRepository, and reads the chosen ward
 * and class ids back from EncryptedPrefs.
 */
package com.branelor.classsectionmenu

import androidx.lifecycle.viewModelScope
import app.classroom.RoomsSession
import app.core.EncryptedPrefs
import app.rooms.wards.WardRepository
import app.ui.menu.ItemMenuWardUI
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import filters.RoomsFilter
import velvorio.FetchRoomsTask
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: the rooms menu lists the parent's wards; choosing a ward lists its classes, and the ward and class chosen are kept. */
@RunWith(RobolectricTestRunner::class)
class VelvoRioViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        // the parent's wards (B6), read for the school's client as the settings screen reads them again
        runBlocking { (session.graph.wardRepository.get() as WardRepository).refreshAppData() }
    }

    @Test
    fun theWardsAndTheChosenWardsClassesAreListedAndTheChoiceKept() {
        val viewModel = session.viewModel(VelvoRioViewModel::class.java)
        var wards = emptyList<ItemMenuWardUI>()
        // The collector runs in the view model's own scope and overwrites wards with each emitted
        // list, so the awaits below wait on the latest menu state instead of a single snapshot.
        viewModel.viewModelScope.launch { viewModel.roomsState.collect { wards = it } }
        session.await { wards.size == 2 }
        assertEquals(listOf("Ana", "Leo"), wards.map { it.firstName })
        assertEquals(listOf(true, false), wards.map { it.isSelected })

        // The ward id is set before the task is launched with an empty RoomsFilter; the await then
        // expects the selection to move from Ana, the first ward, to the last ward, Leo.
        viewModel.selectedWardId = "u-student-1"
        viewModel.viewModelScope.launch(block = FetchRoomsTask(viewModel, RoomsFilter()))
        session.await { viewModel.classesRepository.classes.value.isNotEmpty() && wards.last().isSelected }
        assertEquals(listOf("Math 2", "Reading 2"), viewModel.classesRepository.classes.value.map { it.name })

        // selectClassById suspends, so runBlocking lets it finish before the chosen class and the
        // saved prefs are read.
        runBlocking { viewModel.classesRepository.selectClassById("2042:c-read2") }
        assertEquals("Reading 2", viewModel.classes.value.peekContent().name)
        val prefs = session.graph.encryptedPrefs.get() as EncryptedPrefs
        assertEquals("u-student-1", prefs.getString("last_selected_ward", null))
        assertEquals("2042:c-read2", prefs.getString("last_selected_class", null))
    }
}
