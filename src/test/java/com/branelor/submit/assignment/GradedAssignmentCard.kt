package com.branelor.submit.assignment

import app.classwork.list.ExpandableAttachmentViewHolder
import app.di.Screens
import app.di.pick
import app.model.SubmissionStatus
import app.submit.api.SubmissionContentApi
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.app.main.activity.MainActivity
import com.branelor.classwork.ui.ClassworkListFragment
import databinding.ViewAssignmentFragmentBindingImpl
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit

/** Leo's Math 2 classwork tab picked in the rooms menu, then the card [which] picks tapped (ViewClickDispatcher case 12). */
fun MainActivity.tapClassworkCard(which: (ExpandableAttachmentViewHolder) -> Boolean) {
    pick(1, "Math 2", "Classwork")
    val cards = Screens.shown<ClassworkListFragment>(this) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) >= 3 }.binding.rvAssignments
    val at = Screens.rows(cards) { (cards.getChildViewHolder(it) as? ExpandableAttachmentViewHolder)?.let(which) == true }
        .withIndex().single { it.value }.index
    Screens.tap(Screens.row(cards, at))
}

/** The assignment view as the program opens it: the graded assignment's card. */
fun MainActivity.openGradedAssignment(): ViewAssignmentFragment {
    tapClassworkCard { it.binding.assignment.submission.status == SubmissionStatus.GRADED }
    return Screens.shown<ViewAssignmentFragment>(this) { (it.binding as ViewAssignmentFragmentBindingImpl).tvTitle.text.isNotEmpty() }
}

/** The submit screen as the program opens it: asg-1's card, the assignment being turned in and not graded yet. */
fun MainActivity.openSubmitScreen(): SubmitAssignmentFragment {
    tapClassworkCard { it.binding.assignment.id == "asg-1" }
    return Screens.shown<SubmitAssignmentFragment>(this) { it.binding.submitButton.isEnabled }
}

/** The attachments sheet the submit screen's attach button opens. */
fun SubmitAssignmentFragment.openSheet(): AttachmentsBottomSheetDialog {
    Screens.tap(binding.attachButton)
    var sheet: AttachmentsBottomSheetDialog? = null
    Screens.await {
        sheet = parentFragmentManager.fragments.filterIsInstance<AttachmentsBottomSheetDialog>().lastOrNull { it.view != null && !it.isRemoving }
        sheet != null
    }
    return sheet!!
}

/** The message of the submit screen's submission's last turn-in, as the backend holds it (read through the app's API). */
fun SubmitAssignmentFragment.lastTurnIn() = runBlocking {
    (Screens.graph().retrofitSecondary.get() as Retrofit).create(SubmissionContentApi::class.java)
        .getSubmissionHistories(viewModel.submissionDraft.id).body()!!
}.submissionHistories!!.last().message!!
