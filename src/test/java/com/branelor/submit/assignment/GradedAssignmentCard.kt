package com.branelor.submit.assignment

import app.classwork.list.ExpandableAttachmentViewHolder
import app.di.Screens
import app.di.selectClass
import app.model.SubmissionStatus
import app.rooms.classes.ClassesViewModel
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.classwork.ui.ClassworkListFragment
import databinding.ViewAssignmentFragmentBindingImpl

/** The assignment view as the program opens it: Leo's Math 2 classwork tab, then the graded assignment's card (AssignmentCardClickListener). */
fun MainActivity.openGradedAssignment(): ViewAssignmentFragment {
    Screens.shown<HomeFragment>(this)
    selectClass("u-student-1", "2041:c-math2")
    (Screens.graph().classesViewModel.get() as ClassesViewModel).selectTab(model.MessageType.CLASSWORK)
    val cards = Screens.shown<ClassworkListFragment>(this) { it.binding.rvAssignments.childCount >= 3 }.binding.rvAssignments
    (0 until cards.childCount).map { cards.getChildViewHolder(cards.getChildAt(it)) }.filterIsInstance<ExpandableAttachmentViewHolder>()
        .single { it.binding.assignment.submission.status == SubmissionStatus.GRADED }.itemView.performClick()
    return Screens.shown<ViewAssignmentFragment>(this) { (it.binding as ViewAssignmentFragmentBindingImpl).tvTitle.text.isNotEmpty() }
}
