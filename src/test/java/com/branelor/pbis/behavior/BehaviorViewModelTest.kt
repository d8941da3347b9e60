package com.branelor.pbis.behavior

import app.classroom.RoomsSession
import app.rooms.wards.WardRepository
import app.rooms.wards.WardsMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * D11/D12: the behavior tab of a parent's ward, from the replacement backend: the ward's points and incentive log, the
 * class's rewards, and the teacher's notes about the ward.
 */
@RunWith(RobolectricTestRunner::class)
class BehaviorViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        // the rooms user and their wards, as the log-in loads them; the parent then picks Leo
        val wards = session.graph.wardRepository.get() as WardRepository
        runBlocking {
            WardsMapper(wards, 1).let { it.mapResponse((it.fetch() as Response<*>).body()) }
            // (the graph's WardRepository index is its config id -1, not the school's client: ask with the user's client)
            val available = wards.api.getAvailableWards(wards.currentUser.value.clientId).body()
            WardsMapper(wards, 0).let { it.saveToCache(it.mapResponse(available)) }
        }
        wards.selectWardById("u-student-1")
    }

    @Test
    fun theTeachersNotesAboutTheWardLoadWithTheNewestOpen() {
        val viewModel = session.viewModel(BehaviorViewModel::class.java)
        viewModel.loadData()
        session.await { viewModel.viewStateFlow.value.notes.isNotEmpty() }

        val notes = viewModel.viewStateFlow.value.notes
        assertEquals(listOf("Leo helped a classmate with regrouping today."), notes.map { it.body })
        assertEquals("u-teacher-1", notes[0].author.userId)
        assertTrue(notes[0].isExpanded)
        assertTrue(notes[0].date.endsWith("am") || notes[0].date.endsWith("pm"))
    }
}
