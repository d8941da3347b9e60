/*
 * Holds the state of one assignment screen. selectAssignment loads an assignment by id into
 * assignmentUI and starts a submission draft for its submission, while attachmentsFlow holds the
 * draft's attachments, and LiveData mirrors of both feed the layout. Edits to attachments change
 * the flow first. Uploaded files are then deleted through the attachments repository in
 * GlobalScope, so a deletion keeps running after this view model is cleared. Messages go to the
 * thread whose id onThreadCreated or openThread sets, and onCleared unsubscribes from it.
 * openSubmitScreen, openSubmission and onTopBarBackClicked read assignmentUI.value, which is a
 * default AssignmentUI until a load finishes.
 */
package com.branelor.submit.assignment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import assignment.SubmissionAction
import app.submit.assignment.ViewSubmissionHistoryAction
import attachments.AttachmentsRepository
import app.rooms.classes.ClassesViewModel
import com.branelor.ruralvista.R
import app.chat.messaging.ChatThreadRepository as CreateChatThreadUseCase
import app.submit.content.SubmissionRepository
import app.core.OnceValueHolder
import app.core.orFalse
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.ApiMapperHolder as AssignmentsRepository
import details.AssignmentDetails
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.classwork.list.StreamMessageMapper
import com.branelor.attachments.provider.domain.Attachment
import app.attachments.AttachmentKind as AttachmentType
import app.chat.messaging.ChatThreadRepository
import app.rooms.RoomsUser
import app.auth.session.AuthRepository
import app.ui.ObservableViewModel
import app.chat.usecase.SendMessageUseCase
import app.rooms.wards.WardRepository
import app.chat.usecase.invoke
import submission.SubmissionDraft
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.submit.assignment.SubmitAssignment
import app.submit.assignment.submitAssignment
import app.submit.assignment.sendAssignmentToTeacher
import app.ui.ScreenEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * roomsInfoRepository is read only once, to capture roomUser, so it is not kept as a property.
 */
@HiltViewModel
class SubmitAssignmentViewModel @Inject constructor(
    private val application: Application,
    private val authRepository: AuthRepository,
    val submitAssignmentRepository: SubmissionRepository,
    internal val classesRepository: ClassesViewModel,
    internal val messageThreadRepository: ChatThreadRepository,
    private val createChatThreadUseCase: CreateChatThreadUseCase,
    internal val sendMessageUseCase: SendMessageUseCase,
    roomsInfoRepository: WardRepository,
    private val mapper: StreamMessageMapper,
    private val attachmentsRepository: AttachmentsRepository,
    private val assignmentsRepository: AssignmentsRepository
) : ObservableViewModel() {
    /**
     * Read once at construction: the cast throws if the rooms user is null or of another type, so
     * that user must be loaded before this view model is created.
     */
    internal val roomUser =
        roomsInfoRepository.roomsUser.value as RoomsUser

    /**
     * True when the chosen class title or the attachments differ from assignmentDetails; only
     * checkForChanges writes it.
     */
    private val _attachmentsChanged = MutableLiveData<Boolean>()
    val attachmentsChanged: LiveData<Boolean> = _attachmentsChanged

    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Holds a string resource id, not text, and is written with postValue so showError may be
     * called from any thread.
     */
    private val _errorMessage = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> = _errorMessage

    /**
     * No replay and one buffer slot: with DROP_LATEST an emit into a full slot is dropped instead
     * of suspending.
     */
    private val _events = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_LATEST)
    val assignmentEvents = _events.asSharedFlow()

    /**
     * The fragment collects this flow directly to rerun checkForChanges after each load.
     */
    val assignmentUI = MutableStateFlow(AssignmentUI())
    val assignment = assignmentUI.asLiveData()

    internal val _isSubmitted = MutableLiveData<Boolean>()
    val isSubmitted: LiveData<Boolean> = _isSubmitted

    /**
     * The title string is resolved once, from the application, when the view model is built.
     */
    val submitTitleFlow = MutableStateFlow(application.getString(R.string.submit_assignment))
    val submitTitle = submitTitleFlow.asLiveData()

    val submitAction = MutableLiveData(SubmissionAction.SUBMIT)

    private val _assignmentTitle = MutableLiveData<String>()
    val assignmentTitle: LiveData<String> = _assignmentTitle

    val selectedClassTitle = MutableLiveData<String>()

    init {
        // Created but never read.
        MutableLiveData<Any>()
    }

    /**
     * The draft's attachments. Each edit assigns a new list, and StateFlow skips a value equal to
     * the current one, so removing an id that is not present emits nothing.
     */
    val attachmentsFlow = MutableStateFlow<List<Attachment>>(emptyList())
    val attachments = attachmentsFlow.asLiveData()

    /**
     * The baseline that checkForChanges compares the current class title and attachments against.
     */
    var assignmentDetails = AssignmentDetails()

    init {
        // Created but never read.
        MutableLiveData<Any>()
    }

    /**
     * Written with value, so onMessageSent must run on the main thread; sendMessage calls it from
     * viewModelScope, which runs on the main dispatcher.
     */
    private val _messageSent = MutableLiveData<OnceValueHolder<Boolean>>()
    val messageSent: LiveData<OnceValueHolder<Boolean>> = _messageSent

    private val submitEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_LATEST)

    val currentUser = authRepository.currentUser.asLiveData()

    /**
     * Starts at -1, below any list index.
     */
    private val _selectedTabIndex = MutableLiveData(-1)
    val selectedTabIndex: LiveData<Int> = _selectedTabIndex

    /**
     * Empty until a thread id is set; onCleared treats empty as no subscription.
     */
    val threadId = MutableStateFlow("")

    val selectedSubmission = MutableLiveData<SubmissionUI>()

    private val _readOnly = MutableLiveData(false)
    val readOnly: LiveData<Boolean> = _readOnly

    /** The typed response of the submission being written */
    val response = MutableLiveData<String>()

    /** The submission being written (its id is the loaded assignment's submission) */
    var submissionDraft = SubmissionDraft("", "", emptyList())

    /** Maps the draft to what a submission sends */
    val streamMessageMapper get() = StreamMessageMapper

    /**
     * Runs on the IO dispatcher; writing a StateFlow's value from there is allowed. The draft is
     * built only after the load because it takes the loaded submission's id, and it replaces any
     * earlier draft with an empty response and no attachments.
     */
    fun selectAssignment(assignmentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            assignmentUI.value = assignmentsRepository.getAssignment(assignmentId)
            submissionDraft = SubmissionDraft(assignmentUI.value.submission.id, "", emptyList())
            sendAssignmentToTeacher(this@SubmitAssignmentViewModel, assignmentId)
        }
    }

    /**
     * A missing class title counts as "" and missing attachments as an empty list. For example,
     * courseName "Math" with no title chosen gives "Math" != "", so the result is true even if the
     * attachments match.
     */
    fun checkForChanges() {
        _attachmentsChanged.postValue(
            assignmentDetails.courseName != (selectedClassTitle.value ?: "") ||
                    assignmentDetails.attachmentsUI != (attachments.value ?: emptyList<Attachment>())
        )
    }

    /**
     * Does nothing once isSubmitted is true; a null isSubmitted counts as false. Only FILE
     * attachments are deleted, and the list itself is left as it is. A non-empty list with no
     * files still calls deleteAttachments, with an empty id list.
     */
    fun discardUnsubmittedAttachments() {
        if (!isSubmitted.value.orFalse()) {
            attachments.value?.takeIf { it.isNotEmpty() }?.let { list ->
                val filesAttached =
                    list.filter { attachment -> attachment.type == AttachmentType.FILE }.map { item ->
                        item.id
                    }
                // GlobalScope keeps the deletion alive when the screen closes and viewModelScope
                // is cancelled.
                attachmentsRepository.deleteAttachments("assignments", filesAttached)
                    .launchIn(GlobalScope)
            }
        }
    }

    /** The position of the draft attachment last tapped */
    @JvmField
    val attachmentClickEvent = MutableLiveData<Int>()

    /** Takes [attachment] off the draft and deletes its uploaded file */
    fun deleteAttachment(attachment: attachments.AttachmentUI) {
        // Unlike removeAttachment, this deletes the id whatever the attachment's type and leaves
        // removedAttachment unchanged.
        attachmentsFlow.value = attachmentsFlow.value.filter { it.id != attachment.id }
        attachmentsRepository.deleteAttachments("assignments", listOf(attachment.id)).launchIn(GlobalScope)
    }

    /**
     * onMessageSent runs only after the send returns. If the use case throws, the flag is never
     * set. The current threadId is used as it is, even when empty.
     */
    fun sendMessage(message: String) {
        viewModelScope.launch {
            sendMessageUseCase(threadId.value, message)
            onMessageSent()
        }
    }

    /**
     * Clears loading first, so a failed load shows its content again.
     */
    fun showError(message: Int) {
        _isLoading.postValue(false)
        _errorMessage.postValue(message)
    }

    /** The lookup or creation of the thread with the teacher failed */
    fun showChatError() = showError(R.string.error_create_thread_banner_content)

    /** The thread with the teacher was created */
    fun onThreadCreated(id: String) {
        threadId.value = id
    }

    /**
     * A new holder on every send, so observers get a fresh value even though the content is always
     * true.
     */
    fun onMessageSent() {
        _messageSent.value = OnceValueHolder(true)
    }

    /**
     * The selection is stored before navigating. The due date comes from the loaded assignment.
     */
    fun openSubmission(submission: SubmissionUI) {
        selectedSubmission.value = submission
        navigate(
            ViewSubmissionHistoryAction(
                submission = submission,
                assignmentDueDate = assignmentUI.value.dueDate
            )
        )
    }

    /**
     * Unsubscribes only when openThread or onThreadCreated has set a non-empty thread id.
     */
    override fun onCleared() {
        threadId.value.takeIf { it.isNotEmpty() }?.let {
            messageThreadRepository.unsubscribeFromThread(it)
        }
    }

    /** The loaded assignment's submission */
    val submission: LiveData<SubmissionUI> = assignmentUI.map { it.submission }.asLiveData()

    /** The screen's state: [SubmitAssignmentFragment.DEFAULT_STATE] until the submission is turned in */
    val state = isSubmitted.asFlow().map { if (it) TURNED_IN else SubmitAssignmentFragment.DEFAULT_STATE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SubmitAssignmentFragment.DEFAULT_STATE)

    private val _navigationEvent = MutableLiveData<NavDirections>()
    val navigationEvent: LiveData<NavDirections> = _navigationEvent

    /** The attachment last taken off the draft */
    private val _removedAttachment = MutableLiveData<Attachment>()
    val removedAttachment: LiveData<Attachment> = _removedAttachment

    private val _viewSubmissionEvent = MutableLiveData<Unit>()
    val viewSubmissionEvent: LiveData<Unit> = _viewSubmissionEvent

    /** Fires once the submission is turned in */
    val turnInEvent: LiveData<Unit> = isSubmitted.map { }

    /** The class to go back to */
    private val _courseEvent = MutableLiveData<String>()
    val courseEvent: LiveData<String> = _courseEvent

    /** The question typed to the teacher */
    val question = MutableLiveData<String>()

    /** Events for the submit screen besides navigation */
    sealed class Event : ScreenEvent() {
        data class ChooseAttachmentSource(val params: AttachmentSourceParams) : Event()
        data class OpenAttachment(val attachment: Attachment) : Event()
    }

    /**
     * Same as selectAssignment.
     */
    fun fetchAssignmentAndSubmission(assignmentId: String) = selectAssignment(assignmentId)

    /** Opens the submit screen for the shown assignment. */
    fun openSubmitScreen() = navigate(SubmitAssignment(assignmentUI.value.id))

    /** Turns the submission in: the typed response and the draft's attachments. */
    fun turnIn() {
        // Runs submitAssignment in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { submitAssignment() }
    }

    /** The submit button: turns the submission in. */
    fun onSubmitClicked() = turnIn()

    /**
     * A null, empty or whitespace-only question sends nothing; question is not cleared after a
     * send.
     */
    fun sendMessage() {
        question.value?.takeIf { it.isNotBlank() }?.let { sendMessage(it) }
    }

    fun onAttachFileClicked() {
        viewModelScope.launch {
            // The params carry the same "assignments" key used for deletions, along with the
            // attachments already on the draft.
            events.send(Event.ChooseAttachmentSource(AttachmentSourceParams("assignments", attachmentsFlow.value)))
        }
    }

    fun onAttachmentClicked(attachment: Attachment) {
        viewModelScope.launch { events.send(Event.OpenAttachment(attachment)) }
    }

    /** Adds an uploaded [attachment] to the draft */
    fun addAttachment(attachment: Attachment) {
        // No duplicate check: adding the same attachment twice gives two entries, and a later
        // removal by id drops both.
        attachmentsFlow.value = attachmentsFlow.value + attachment
    }

    /** Takes [attachment] off the draft and deletes its uploaded file */
    fun removeAttachment(attachment: Attachment) {
        // Filters by id, so every entry with that id is removed.
        attachmentsFlow.value = attachmentsFlow.value.filter { it.id != attachment.id }
        _removedAttachment.value = attachment
        // Only FILE attachments have an uploaded file deleted; other types are just taken off the
        // list.
        if (attachment.type == AttachmentType.FILE) {
            attachmentsRepository.deleteAttachments("assignments", listOf(attachment.id)).launchIn(GlobalScope)
        }
    }

    fun onViewSubmissionClicked() {
        // Assigning Unit each time still notifies observers, because LiveData dispatches every
        // set.
        _viewSubmissionEvent.value = Unit
    }

    /** Drops the submission being written: its uploaded files, its response and its attachments */
    fun discardChanges() {
        // Runs before the list is cleared, while attachments still holds the files to delete.
        discardUnsubmittedAttachments()
        response.value = ""
        attachmentsFlow.value = emptyList()
    }

    /** Leaves the screen for the class, dropping the files uploaded for a submission not turned in */
    fun onTopBarBackClicked() {
        discardUnsubmittedAttachments()
        // Uses the loaded assignment's classId; it is a default value if no assignment has loaded.
        _courseEvent.value = assignmentUI.value.classId
    }


    /**
     * Holds the turned-in state constant and openThread, which subscribes this view model to a
     * chat thread.
     */
    companion object {
        /** The state once the submission is turned in */
        const val TURNED_IN = 1

        @JvmStatic
        fun openThread(
            viewModel: SubmitAssignmentViewModel,
            threadId: String
        ) {
            viewModel.threadId.value = threadId
            // The class id comes from the selected class, not from the assignment, so a class must
            // already be selected.
            val classId = viewModel.classesRepository.selectedClass.value.peekContent().classId
            val userId = viewModel.roomUser.userId

            viewModel.messageThreadRepository.subscribeToThread(classId, threadId, userId)
        }
    }
}
