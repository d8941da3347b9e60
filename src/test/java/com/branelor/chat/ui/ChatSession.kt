package com.branelor.chat.ui

import app.classroom.RoomsSession
import app.core.SuccessUiState
import app.di.ComponentImpl
import app.rooms.classes.ClassesViewModel
import app.rooms.wards.WardRepository
import kotlinx.coroutines.runBlocking
import model.AssignmentDetails
import org.junit.Assert.assertTrue

/** The rooms side as the chat screens find it: the signed-in rooms user and wards read, and Math 2 chosen from the class list. */
object ChatSession {
    fun enter(session: RoomsSession) = enter(session.graph)

    fun enter(graph: ComponentImpl) = runBlocking {
        (graph.wardRepository.get() as WardRepository).refreshAppData()
        val classes = graph.classesViewModel.get() as ClassesViewModel
        classes.classes.value = listOf(AssignmentDetails(name = "Math 2", classId = "2041:c-math2"))
        assertTrue(classes.selectClassById("2041:c-math2") is SuccessUiState)
    }
}
