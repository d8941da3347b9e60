/*
 * Shows one chat thread, or, when opened without a thread, a contact picker for a new one. Its
 * views are bound to MessagesThreadViewModel, which holds the thread, messages, recipients, draft
 * and thread attachments, and the recording flag. loadThreadDetails fills the view model from the
 * navigation arguments, and setupViews creates the adapters and observes the view model. onResume
 * subscribes to the thread's live messages and onPause unsubscribes, so the subscription lasts
 * only while the screen is in front. Saving an attachment takes several steps: a stored URL, a
 * system save dialog, the view model's download, and finally an observer that writes to the picked
 * document.
 */
package com.branelor.chat.ui

import adapters.MessagesThreadAdapter
import ui.members.RecipientListAdapter
import analytics.Analytics
import analyticsparams.ChatThreadParams
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioStatus
import chatui.FlagHandled
import app.chat2.MessagesThreadFragmentArgs
import chat.ThreadStatus as ThreadMode
import com.branelor.chat.ui.attachments.AttachmentActionType
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R
import app.core.ErrorUiState
import app.core.EventObserver
import app.ui.NavigationViewModel as BaseViewModel
import app.ui.hideKeyboard
import core.observeOnUILifecycle
import core.onQueryTextChanged
import core.saveDocument
import app.ui.showSnackbarMessage as showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ChatThreadBinding as MessageThreadFragmentBinding
import attachments.AttachmentUI as Attachment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.attachments.AttachmentListener
import media.MediaPlayerHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat2.SendMessage
import app.databinding2.MessagesThreadBindingImpl
import app.chat2.observeMessageReports
import app.chat2.observeThreadEvents
import app.ui.NavigateToAction
import app.chat2.showMessageOptions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.chat2.LoadAttachmentStreamCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat2.ErrorMessageHandler
import app.di.ActionHandler

/**
 * The sender box and the messages adapter both get this fragment as their listener, so their
 * attachment, send and record callbacks land in the overrides below.
 */
@AndroidEntryPoint
class MessagesThreadFragment : Hilt_MessagesThreadFragment<MessageThreadFragmentBinding>(), AttachmentListener {

    /**
     * Assigned in setupViews. onStop calls pauseVoiceMessage on it, so setupViews must have run
     * before the fragment stops.
     */
    lateinit var messagesThreadAdapter: MessagesThreadAdapter
    private lateinit var recipientsAdapter: RecipientListAdapter
    /**
     * Created in setupViews from the context and shared with the messages adapter. onStop stops
     * its player if it is playing.
     */
    lateinit var mediaPlayerHolder: MediaPlayerHolder
    /**
     * Created in setupViews and handed to the messages adapter together with the media player
     * holder.
     */
    lateinit var audioStatus: AudioStatus

    /**
     * Scoped to this fragment, so it lives until the fragment is destroyed rather than only as
     * long as its view.
     */
    val threadViewModel: MessagesThreadViewModel by viewModels()
    /**
     * Carries the optional ThreadUI to open and the flagged switch read at the end of setupViews.
     */
    val navArgs: MessagesThreadFragmentArgs by navArgs()

    private val attachmentsSheet by lazy { AttachmentOptionsBottomSheetDialog() }

    private val analytics = Analytics()

    /**
     * Set by onAttachmentDownload just before the save dialog opens, and read when the dialog
     * returns. If a second download starts before the first dialog returns, it overwrites the URL.
     */
    private var selectedAttachmentUrl: String = ""

    /**
     * Keeps the flag-success snackbar to once per fragment instance, however often setupViews
     * runs.
     */
    private var shouldShowFlagSuccess: Boolean = true

    // Attachments
    private val attachmentPicker: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.CreateDocument()
    ) { uri ->
        if (uri != null) {
            // The uri is null when the user cancels the save dialog, and then nothing is
            // downloaded.
            threadViewModel.downloadAttachment(selectedAttachmentUrl, uri)
        }
    }

    // A file picked for the message: read and uploaded as a draft attachment (LoadAttachmentStreamCoroutine)
    private val filePicker: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // Runs on the view model's IO dispatcher but in the fragment's lifecycleScope, so the
            // read is cancelled if the fragment is destroyed first.
            lifecycleScope.launch(threadViewModel.dispatchers.io, block = LoadAttachmentStreamCoroutine(this, uri, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onPause() {
        super.onPause()
        val id = threadViewModel.thread.value?.id ?: ""
        // Called on every pause, including in new-thread mode, where the id falls back to an empty
        // string.
        threadViewModel.repository.unsubscribe(id)
    }

    override fun onResume() {
        super.onResume()
        // Resize lets the keyboard shrink the window so the sender box stays above it. onStop puts
        // back pan mode because the window belongs to the activity.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // the thread's live messages, until onPause leaves it
        threadViewModel.thread.value?.let {
            // Only an opened thread subscribes. In new-thread mode the value is null and nothing
            // is subscribed. The arguments are the selected class id, the thread id and the
            // current user id.
            threadViewModel.repository.subscribeToThread(
                threadViewModel.classesRepository.selectedClass.value.data.id, it.id, threadViewModel.currentUser.id
            )
        }
    }

    override fun onStop() {
        // The keyboard is hidden before the soft-input mode changes back, so the window is not
        // left resized.
        binding.root.hideKeyboard()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onStop()
        // The holder's player may be null. It is stopped only while playing, and the adapter's
        // voice message is paused as well.
        mediaPlayerHolder.player?.apply {
            if (isPlaying) this.stop()
        }
        messagesThreadAdapter.pauseVoiceMessage()
    }

    override fun onAttachmentDownload(
        attachment: Attachment
    ) {
        selectedAttachmentUrl = attachment.url
        // The picked document comes back to attachmentPicker's callback, which downloads the URL
        // stored on the line above.
        attachmentPicker.saveDocument(attachment.fileName, attachment.mimeType)
    }

    /**
     * A new sheet is built on each call. Whether flagging is enabled is read from the feature
     * flags each time the sheet opens.
     */
    override fun showAttachmentOptions(message: MessageUI, attachment: Attachment, isAdmin: Boolean) {
        val fragmentManager = childFragmentManager
        val isFlaggingEnabled = threadViewModel.flagManager.isEnabled("flagged_messages")
        val userId = threadViewModel.currentUser.id
        val onAttachmentOptionSelected: (AttachmentActionType) -> Unit = { action ->
            when (action) {
                AttachmentActionType.REMOVE_FROM_THREAD -> removeFromThread(attachment)
                AttachmentActionType.REMOVE_FROM_DRAFTS -> removeFromDrafts(attachment)
                AttachmentActionType.OPEN -> openAttachment(attachment)
                AttachmentActionType.DOWNLOAD -> onAttachmentDownload(attachment)
                AttachmentActionType.FLAG_MESSAGE -> threadViewModel.flagMessage(message)
            }
        }
        val dialog = AttachmentOptionsBottomSheetDialog()
        dialog.isFlaggingEnabled = isFlaggingEnabled
        dialog.userId = userId
        dialog.message = message
        dialog.onAttachmentOptionSelected = onAttachmentOptionSelected
        dialog.isAdmin = isAdmin
        // All the properties are set before show, so the sheet has the message, the user, the
        // admin switch and the callback when it builds its options.
        dialog.show(fragmentManager, AttachmentOptionsBottomSheetDialog::class.simpleName)
    }

    /**
     * Removes the attachment optimistically: a copy of the list loses it, the server delete
     * starts, and the copy is published at once. If the delete fails or throws, the attachment is
     * appended to whatever list is current at that moment. For example, removing b from [a, b, c]
     * shows [a, c], and after a failure it shows [a, c, b], not its old position. An attachment
     * that isn't in the list sends no request.
     */
    override fun removeFromThread(attachment: Attachment) {
        val model = threadViewModel
        val attachments = model.mutableThreadAttachments
        val list = ArrayList<Attachment>()
        list.addAll(attachments.value ?: emptyList())
        if (list.contains(attachment)) {
            list.remove(attachment)
            model.attachmentsRepository.deleteAttachments("chat_threads", listOf(attachment.id))
                .catch { emit(ErrorUiState(it)) }
                .onEach { state ->
                    // Still stored on the server: show it in the thread again
                    if (state is ErrorUiState) attachments.value = ArrayList<Attachment>(attachments.value ?: emptyList()).apply { add(attachment) }
                }
                .launchIn(model.viewModelScope)
        }
        attachments.value = list
    }

    /**
     * Works like removeFromThread, but any failure is swallowed, so the draft stays out of the
     * list whatever the server answers.
     */
    override fun removeFromDrafts(attachment: Attachment) {
        val model = threadViewModel
        val attachments = model.mutableDraftAttachments
        val list = ArrayList<Attachment>()
        list.addAll(attachments.value ?: emptyList())
        if (list.contains(attachment)) {
            list.remove(attachment)
            model.attachmentsRepository.deleteAttachments("chat_threads", listOf(attachment.id))
                .catch { }
                .launchIn(model.viewModelScope)
        }
        attachments.value = list
    }

    /**
     * Opens the attachment viewer graph with a one-item array and position 0, so the viewer shows
     * just this attachment.
     */
    override fun openAttachment(attachment: Attachment) {
        binding.root.findNavController().navigate(
            R.id.attachment_graph,
            Bundle().apply {
                putParcelableArray("attachments", listOf(attachment).toTypedArray())
                putInt("position", 0)
            },
            null,
            null
        )
    }

    override fun getLayoutId(): Int = R.layout.message_thread_fragment

    /**
     * Inflates the same layout that getLayoutId reports, without attaching it to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MessageThreadFragmentBinding =
        MessagesThreadBindingImpl(inflater.inflate(R.layout.message_thread_fragment, container, false))

    // What the sender box tells the screen: send the typed text, add an attachment, act on a draft attachment.
    override fun onSendMessage(message: String) {
        // Sending goes through the view model's action handler as a SendMessage action.
        threadViewModel.handleAction(SendMessage(message))
    }

    // The record icon (only where voice messages are on): the recorder sheet, whose recording is sent to the thread.
    override fun onRecordAudioClick() {
        val recorder = RecordAudioMessageFragment()
        recorder.dispatchersProvider = threadViewModel.dispatchers
        recorder.noFileRecorded = { threadViewModel.isRecording.value = false }
        // A null file sends nothing. noFileRecorded clears the recording flag instead.
        recorder.fileListener = { file -> file?.let { threadViewModel.sendAudioMessage(it) } }
        // Set before the sheet shows, so the sender box switches to its recording state through
        // the isRecording observer.
        threadViewModel.isRecording.value = true
        // However the sheet goes (close, send, back), the text field takes typing again
        recorder.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) threadViewModel.isRecording.value = false
        })
        recorder.show(childFragmentManager, RecordAudioMessageFragment::class.simpleName)
    }

    override fun onAddAttachmentClick() {
        filePicker.launch("*/*")
    }

    /**
     * Removing a chip from the sender box deletes the draft attachment the same way the sheet's
     * remove-from-drafts does.
     */
    override fun onAttachmentRemove(attachment: Attachment) = removeFromDrafts(attachment)

    override fun onAttachmentPreview(attachment: Attachment) = openAttachment(attachment)

    override fun onAttachmentOpen(attachment: Attachment) = openAttachment(attachment)

    /**
     * With no thread argument, only the contacts load. With a thread, the view model receives it
     * and the existing-thread mode, its messages load, and a "ViewChatThread" event is logged.
     */
    override fun loadThreadDetails() {
        val threadUI: ThreadUI? = navArgs.thread
        // Opened without a thread (the messages list's new-message button): the class's members to write to
        if (threadUI == null) threadViewModel.loadContacts()
        threadUI?.let { it ->
            threadViewModel.run {
                this.thread.value = it
                isNewThread.value = false
                setupThread(it)
                threadMode.value = ThreadMode.ExistingThread
                loadMessages(it.id)
                // A type equal to THREAD_TYPE_BROADCAST is reported as "Broadcast". Any other
                // type, or a null one, is reported as "Regular".
                this.thread.value?.threadType.let {
                    if (it == "THREAD_TYPE_BROADCAST") {
                        "Broadcast"
                    } else {
                        "Regular"
                    }
                }.let { threadType ->
                    ChatThreadParams(
                        classesRepository.selectedClass.value.data.id,
                        this.thread.value?.id ?: "",
                        threadType
                    )
                }.let {
                    analytics.tracker.logEvent(
                        "ViewChatThread",
                        mapOf(
                            "ClassId" to it.classId,
                            "ProductSection" to it.productSection,
                            "ThreadId" to it.threadId,
                            "ThreadType" to it.threadType
                        )
                    )
                }
            }
        }
    }

    override fun setupViews() {
        threadViewModel.messages.observe(viewLifecycleOwner) {
            messagesThreadAdapter.submitList(it)
        }
        mediaPlayerHolder = MediaPlayerHolder(requireContext())
        audioStatus = AudioStatus()
        // Voice memos need the "rooms-messages-voice-memos" flag on and a user type other than
        // "student". Otherwise every compound drawable is cleared from the input, which takes away
        // its record icon.
        binding.senderBox.apply {
            (
                threadViewModel.flagManager.isEnabled("rooms-messages-voice-memos") &&
                    threadViewModel.currentUser.type != "student"
                ).let {
                if (it) {
                    messageInput.setOnTouchListener { _, event ->
                        onRecordTouch(event)
                    }
                } else {
                    messageInput.setCompoundDrawables(null, null, null, null)
                }
            }
        }

        // Every event scrolls to the last message. Only NavigateToAction events also navigate.
        threadViewModel.events.observeOnUILifecycle(viewLifecycleOwner) {
            (it as? NavigateToAction)?.let { event -> findNavController().navigate(event.directions) }
            binding.messagesList.scrollToPosition(messagesThreadAdapter.itemCount - 1)
        }

        messagesThreadAdapter =
            MessagesThreadAdapter(
                threadViewModel,
                this,
                { message -> threadViewModel.onMessageClicked(message) },
                mediaPlayerHolder,
                audioStatus
            )

        LinearLayoutManager(context, RecyclerView.VERTICAL, false).let {
            // Keeps the newest messages anchored at the bottom
            it.stackFromEnd = true
            it
        }.run {
            binding.messagesList.adapter = messagesThreadAdapter
            binding.messagesList.layoutManager = this
        }

        recipientsAdapter = RecipientListAdapter(threadViewModel)
        // The recipients adapter gets the view model so that taps on recipients reach it.
        binding.recipientsList.adapter = recipientsAdapter

        // Each change to the search query filters the contacts in the view model. The listener is
        // tied to the fragment's lifecycle.
        binding.searchViewContacts.onQueryTextChanged(lifecycle) { query ->
            threadViewModel.searchContacts(query)
        }

        // The callback is registered with the fragment as its owner, so it is removed with the
        // fragment. While the fragment is there, back always navigates up the graph.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding.toolbar.setOnClickListener {
            // A tap anywhere on the toolbar asks the view model to open the thread's details.
            threadViewModel.openThreadDetails()
        }

        threadViewModel.recipients.observe(viewLifecycleOwner) {
            recipientsAdapter.submitList(it)
        }
        threadViewModel.threadTitle.observe(viewLifecycleOwner) {
            binding.toolbar.title = it
        }
        binding.senderBox.run {
            setListener(this@MessagesThreadFragment)
        }
        threadViewModel.sendEnabled.observe(viewLifecycleOwner) {
            binding.senderBox.isEnabled = it
        }
        threadViewModel.recipientsVisible.observe(viewLifecycleOwner) {
            binding.recipientsList.isVisible = it
        }
        // contactsSearchVisible is a flow, so it is converted to LiveData to be observed with the
        // view's lifecycle.
        threadViewModel.contactsSearchVisible.asLiveData().observe(viewLifecycleOwner) {
            binding.searchViewContacts.isVisible = it
        }
        threadViewModel.navigationEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(it)
            }
        )
        threadViewModel.messageOptions.observe(viewLifecycleOwner, EventObserver { showMessageOptions(it) })
        observeMessageReports()
        observeThreadEvents()
        threadViewModel.draftAttachments.observe(viewLifecycleOwner) {
            binding.senderBox.setAttachments(it)
        }
        threadViewModel.threadAttachments.observe(viewLifecycleOwner) {
            messagesThreadAdapter.setAttachments(it)
        }
        threadViewModel.errorMessage.observe(viewLifecycleOwner) {
            // take() yields a string resource once. A null result shows no snackbar.
            it.take()?.let { banner -> binding.root.showSnackbar(getString(banner), true) }
        }
        threadViewModel.isRecording.observe(viewLifecycleOwner) {
            binding.senderBox.setRecording(it)
        }
        // The document the user picked for an attachment's download gets the file's bytes, once
        threadViewModel.attachmentDownloads.observe(viewLifecycleOwner) { download ->
            download ?: return@observe
            // Clearing the value first means this observer runs again with null and returns early,
            // so a redelivered download is never written twice.
            threadViewModel.attachmentDownloads.value = null
            // The picked document is opened in "w" mode for writing.
            ActionHandler().uploadFile(download.first, requireContext().contentResolver.openFileDescriptor(download.second, "w"), ErrorMessageHandler(0, this))
        }

        // Arriving from a successful flag shows the success snackbar, clears the toolbar menu and
        // posts FlagHandled to the view model's flag state, all only once per fragment.
        if (navArgs.flagged) {
            if (shouldShowFlagSuccess) {
                binding.root.showSnackbar(
                    getString(
                        R.string.flag_message_succes
                    )
                )
                binding.toolbar.menu.clear()
                threadViewModel.flagState.postValue(FlagHandled)
                shouldShowFlagSuccess = false
            }
        }
    }

    override fun bindViewModel() {
        binding.viewModel = threadViewModel
        // The data binding gets the view model and the title and body text appearances.
        binding.setTitleTextAppearance(R.style.TextAppearance_Branelor_H2)
        binding.setBodyTextAppearance(R.style.TextAppearance_Branelor_Body2)
    }

    override fun getBaseViewModel(): BaseViewModel =
        threadViewModel

    companion object {
        @JvmField
        val INITIAL_STATE = 0

        /**
         * getBinding and bindingOf both return the fragment's current binding.
         */
        fun getBinding(fragment: MessagesThreadFragment) = fragment.binding

        fun bindingOf(fragment: MessagesThreadFragment) = fragment.binding
    }
}
