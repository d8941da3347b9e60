/*
 * Collects ValueSource states from a flow and applies them to SubmitAssignmentViewModel. emit
 * passes each state to handleState, which branches on the kind fixed at construction. Kind 0 turns
 * loaded AssignmentDetails into an AssignmentUI and sets the draft, submit action, turned-in flag,
 * action title and comments switch. Any other kind only drives the loading flag and error message,
 * and on success launches a refresh of the assignment.
 */
package app.submit.assignment

import assignment.SubmissionAction
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentItem as Attachment2
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.submit.draft.SubmissionDraft
import app.submit.mapper.AssignmentMapper
import app.ui.formatDateWithDefault
import app.ui.formatStoredDate
import attachments.mapping.AssignmentDetails
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import com.branelor.submit.assignment.TeacherUI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * kind is fixed for the collector's lifetime, so one instance only ever runs one of the two
 * branches; fetchAssignmentCoroutine builds it with 0.
 */
class AssignmentStateCollector(private val model: SubmitAssignmentViewModel, private val kind: Int): FlowCollector<ValueSource<*>>
{
    override suspend fun emit(value: ValueSource<*>)
    {
        handleState(value)
    }

    suspend fun handleState(state: ValueSource<*>)
    {
        when (kind)
        {
            0 ->
            {
                if (state is SuccessUiState)
                {
                    // Kind 0 assumes every success value is AssignmentDetails; any other type
                    // makes the cast throw.
                    val assignmentDetails = state.value as AssignmentDetails
                    val context = model.context
                    val dueAtFormat = context.getString(R.string.due_date)
                    val createdAtFormat = context.getString(R.string.created_date)
                    val turnedInAtFormat = context.getString(R.string.turned_in_date)

                    val mapForAssignmentUi = assignmentDetails.let {
                        // Link strings are turned into LINK attachments, each using the link as
                        // id, path and name, and placed ahead of the mapped attachments. For
                        // example, links [a, b] and one file give [a, b, file].
                        AssignmentUI(it.id, it.title, TeacherUI(it.teacher.id, it.teacher.userId, it.teacher.firstName, it.teacher.lastName, it.teacher.avatarUrl), it.description, it.courseId, it.courseName, it.topics, AssignmentMapper.mapAttachments(assignmentDetails.attachments).let {
                            attachments ->
                            assignmentDetails.links.map {
                                link ->
                                Attachment2(id = link, path = link, name = link, type = "LINK")
                            } + attachments
                        }, assignmentDetails.links, assignmentDetails.status, assignmentDetails.points, assignmentDetails.type, it.instructions, dueAtFormat, it.dueAt.formatStoredDate(false), it.dueAt.formatDateWithDefault(), it.scheduledAt, createdAtFormat, it.createdAt.formatStoredDate(false), it.createdAt.formatDateWithDefault(), it.updatedAt, it.requiresSubmission, submission = it.submission.let {
                            // The display name joins first and last name with one space, so "Ann"
                            // and "Lee" give "Ann Lee".
                            submissionDetails ->
                            SubmissionUI(submissionDetails.id, submissionDetails.assignmentId, submissionDetails.studentId, submissionDetails.status, submissionDetails.late, submissionDetails.turnedIn, submissionDetails.grade, submissionDetails.feedback, submissionDetails.createdAt, submissionDetails.updatedAt, turnedInAtFormat, submissionDetails.turnedInAt.formatStoredDate(false), submissionDetails.turnedInAt.formatDateWithDefault(), submissionDetails.turnedInAt, submissionDetails.comment, submissionDetails.content.let {
                                contentDetails ->
                                ContentUI(contentDetails.id, contentDetails.text, contentDetails.url, contentDetails.title, contentDetails.type, contentDetails.createdAt, AssignmentMapper.mapAttachments(contentDetails.attachments))
                            }, submissionDetails.avatarUrl, "${submissionDetails.firstName} ${submissionDetails.lastName}")
                        }, alternateLink = it.alternateLink
                        ).let {
                            assignmentUI ->

                            assignmentUI.copy(attachments = assignmentUI.attachments)
                        }
                    }

                    model.assignmentState.value = mapForAssignmentUi

                    // The draft starts from the submission id and its current text, so editing
                    // continues from what was saved.
                    model.submissionDraft = SubmissionDraft(assignmentDetails.submission.id, assignmentDetails.submission.content.text)

                    val d = model.submitAction

                    // Assignments that need a submission offer SUBMIT; all others offer
                    // MARK_AS_DONE.
                    if (assignmentDetails.requiresSubmission)
                    {
                        d.postValue(SubmissionAction.SUBMIT)
                    }
                    else
                    {
                        d.postValue(SubmissionAction.MARK_AS_DONE)
                    }

                    val isReadOnly = model.accountRepository.accountState.value.isReadOnly()
                    val turnedIn = assignmentDetails.submission.turnedIn

                    // For read-only accounts isTurnedIn is never posted, so it keeps whatever
                    // value it had.
                    if (!isReadOnly)
                    {
                        model.isTurnedIn.postValue(turnedIn)
                    }

                    // The title is view_assignment when the account is read-only or the work is
                    // already turned in; only an editable account with nothing turned in sees
                    // submit_assignment.
                    val string2 = context.getString(if (isReadOnly || turnedIn) R.string.view_assignment else R.string.submit_assignment)

                    model.actionTitle.value = string2
                    model.commentsEnabled.postValue(assignmentDetails.commentsEnabled)
                }

                // In kind 0, a state that is neither success nor error changes nothing.
                if (state is ErrorUiState) model.showError(R.string.loading_error)
            }

            else ->
            {
                // For other kinds, success clears loading and starts refreshAssignmentCoroutine in
                // the view model scope. A state that is neither success nor error counts as still
                // loading. An error clears loading and shows loading_error.
                val isSuccess = state is SuccessUiState

                if (isSuccess)
                {
                    state.value
                    model.viewModelScope.launch { refreshAssignmentCoroutine(model) }

                    model.isLoading.postValue(false)
                }

                val isError = state is ErrorUiState

                if (!isError && !isSuccess)
                {
                    state.value
                    model.isLoading.postValue(true)
                }

                if (isError)
                {
                    state.value
                    model.isLoading.postValue(false)
                    model.showError(R.string.loading_error)
                }
            }
        }
    }
}
