package com.branelor.chat.ui

import app.classroom.RoomsSession
import app.core.SuccessUiState
import app.di.Screens
import app.di.pick
import com.branelor.app.main.activity.MainActivity
import app.rooms.classes.ClassesViewModel
import app.rooms.wards.WardRepository
import kotlinx.coroutines.runBlocking
import model.AssignmentDetails
import org.junit.Assert.assertTrue

/** The rooms side as the chat screens find it: Leo's class Math 2 and its Messages tab. */
object ChatSession {
    /** The view models' test: the signed-in rooms user's wards read, and Math 2 chosen from the class list. */
    fun enter(session: RoomsSession) = runBlocking {
        (session.graph.wardRepository.get() as WardRepository).refreshAppData()
        val classes = session.graph.classesViewModel.get() as ClassesViewModel
        classes.classes.value = listOf(AssignmentDetails(name = "Math 2", classId = "2041:c-math2"))
        assertTrue(classes.selectClassById("2041:c-math2") is SuccessUiState)
    }

    /** From the screen shown: Leo, Math 2 and its Messages tab picked in the rooms menu, its one thread tapped; the thread screen once [ready]. */
    fun openThread(activity: MainActivity, ready: (MessagesThreadFragment) -> Boolean = { it.binding.messagesList.childCount == 3 }): MessagesThreadFragment {
        activity.pick(1, "Math 2", "Messages")
        val list = Screens.shown<MessagesListFragment>(activity) { it.binding.messagesList.childCount == 1 }
        Screens.tap(list.binding.messagesList.getChildAt(0))
        return Screens.shown(activity) { ready(it) }
    }
}
