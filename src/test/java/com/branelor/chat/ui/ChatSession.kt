package com.branelor.chat.ui

import app.classroom.RoomsSession
import app.core.SuccessUiState
import app.di.ComponentImpl
import app.di.Screens
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import com.branelor.app.main.activity.MainActivity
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

    /** From the app's start: the messages tab, its one thread tapped; the thread screen once [ready]. */
    fun openThread(activity: MainActivity, ready: (MessagesThreadFragment) -> Boolean = { it.binding.messagesList.childCount == 3 }): MessagesThreadFragment {
        activity.navigateTo(NavigationTab.MESSAGES.destinationId, null)
        val list = Screens.shown<MessagesListFragment>(activity) { it.binding.messagesList.childCount == 1 }
        list.binding.messagesList.getChildAt(0).performClick()
        return Screens.shown(activity) { ready(it) }
    }
}
