/*
 * Routes each observed value from the messages-thread screen to one handler, chosen by the integer
 * case id fixed at construction, so a single class serves many observers. invoke casts the untyped
 * value to the type that case expects and calls the matching on* method, whose own when on caseId
 * then runs the branch. Case 1 enqueues a worker and creates a case 0 instance to watch its
 * result. Case 11 checks a picked file's type and size before loading it on the io dispatcher. The
 * other cases update bindings, chips, adapters or view-model state on the fragment. Each observer
 * must be built with the case id that matches its value type, or the casts throw.
 */
package app.chat2

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.core.isNotBlank
import app.core.isPositive
import app.core.orFalse
import app.core.orZeroLong
import app.android.DocumentType
import app.ui.showSnackbarMessage
import app.ui.showSnackbarResource
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.worker.MessageThreadWorker
import com.branelor.ruralvista.R
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import java.io.File

/**
 * Observer callbacks of [MessagesThreadFragment]; [caseId] selects which one this instance runs.
 */
class MessagesThreadCallback(
    private val caseId: Int,
    private val fragment: MessagesThreadFragment,
) : (Any?) -> Unit {
    /**
     * Runs only for case 0 and reacts only to FAILED, so states such as SUCCEEDED or CANCELLED
     * change nothing.
     */
    fun onResultState(state: WorkInfo) {
        when (caseId) {
            0 -> {
                if (state.state == WorkInfo.State.FAILED) {
                    fragment.threadViewModel.onMessageWorkFailed()
                }
            }
        }
    }

    /**
     * Case 11 checks the file before loading it. Every other id routed here comes from invoke's
     * else branch (an id outside 0 to 13) and passes the file to selectedFile unchecked.
     */
    fun onFileSelected(file: File?) {
        when (caseId) {
            11 -> {
                // In case 11 a null file does nothing.
                if (file != null) {
                    val fileUri: Uri = Uri.fromFile(file)
                    val mimeType: String? = fragment.requireContext().contentResolver.getType(fileUri)
                    // Both null results fall through the elvis, whether from getType or from
                    // getExtensionFromMimeType. For example, if no MIME type is found, a path
                    // ending in report.pdf yields pdf from the URI text.
                    val fileExtension: String = mimeType
                        ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                        ?: MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
                    // The file is accepted when at least one DocumentType supports the extension.
                    val isDocumentAllowed: Boolean = DocumentType.values().any {
                        it.supportsExtension(fileExtension)
                    }
                    if (!isDocumentAllowed) {
                        fragment.binding.root.showSnackbarResource(
                            R.string.file_type_not_supported,
                            true)
                        // Returning here means no descriptor is opened for a rejected type.
                        return
                    }

                    // The descriptor is opened only to read the length. A null descriptor counts
                    // as size 0 and passes the check.
                    val fileDescriptor: AssetFileDescriptor? = fragment.requireContext().contentResolver.openAssetFileDescriptor(fileUri, "r")
                    val fileSize: Long = fileDescriptor?.length.orZeroLong()
                    // The limit is inclusive: exactly 200_000_000 bytes passes, and 200_000_001
                    // shows file_too_large.
                    val isSizeAllowed: Boolean = fileSize <= 200_000_000L
                    // Closed before loading starts, so the descriptor is not held during the load.
                    fileDescriptor?.close()
                    if (isSizeAllowed) {
                        // Runs on the view model's io dispatcher inside the fragment's
                        // lifecycleScope, so the load is cancelled when the fragment is destroyed.
                        fragment.lifecycleScope.launch(fragment.threadViewModel.dispatchers.io) {
                            loadAttachmentStream(fragment, fileUri)
                        }
                    } else {
                        fragment.binding.root.showSnackbarResource(
                            R.string.file_too_large,
                            true)
                    }
                }
            }

            else -> {
                // The !! throws if a null file arrives on this path.
                fragment.threadViewModel.selectedFile.i(file!!)
            }
        }
    }

    /**
     * Case 1 treats the string as a message id for the worker. Case 10 treats it as a search
     * query.
     */
    fun onString(stringObj: String?) {
        when (caseId) {
            1 -> {
                // The id is passed to the worker as input data under the key message_id.
                val request = OneTimeWorkRequest.Builder(MessageThreadWorker::class.java)
                    .setInputData(Data.Builder().putString("message_id", stringObj).build())
                    .build()
                fragment.workManager.enqueue(request)
                // A case 0 instance watches this request's WorkInfo, so a FAILED run reaches
                // onMessageWorkFailed. Observing with viewLifecycleOwner ends the updates when the
                // view is destroyed.
                val callback = MessagesThreadCallback(0, fragment)
                fragment.workManager.getWorkInfoByIdLiveData(request.id)
                    .observe(fragment.viewLifecycleOwner) { callback.invoke(it) }
            }

            else -> {
                // The query must be non-null here, or !! throws.
                val query = stringObj!!

                fragment.threadViewModel.searchQuery.i(query)
            }
        }
    }

    /**
     * Case 2 adds recipient chips, cases 4 and 5 pass images and documents to the form, and case
     * 12 filters recipients by role for the adapter. The casts are unchecked, so element types are
     * trusted.
     */
    @Suppress("UNCHECKED_CAST")
    fun onList(listObj: List<*>?) {
        when (caseId) {
            2 -> {
                if (listObj != null) {
                    for (recipient in listObj as List<RecipientUI>) {
                        val chipGroup = fragment.binding.chipGroup
                        // Each chip's tag holds its recipient id, so repeated emissions add no
                        // duplicate chips. Chips for recipients missing from a later list are not
                        // removed here.
                        val isRecipientAlreadyApplied: Boolean = chipGroup.children.any {
                            it.tag == recipient.id
                        }

                        if (!isRecipientAlreadyApplied) {
                            // Inflated with attachToRoot false, then added to the group only after
                            // it is configured.
                            val chip: Chip = fragment.layoutInflater.inflate(R.layout.input_chip, fragment.binding.chipGroup, false) as Chip
                            chip.tag = recipient.id
                            chip.text = recipient.fullName
                            chip.isClickable = false
                            chip.isCheckable = false
                            // Deleting a chip is left to onChipDeleted, which receives both the
                            // recipient and the chip view.
                            chip.setOnCloseIconClickListener {
                                fragment.onChipDeleted(recipient, chip)
                            }
                            chipGroup.addView(chip)
                        }
                    }

                    // The hint shows only for an empty list. With one or more recipients, the
                    // header text is cleared.
                    fragment.binding.headerText.text = if (listObj.isEmpty()) fragment.getString(R.string.select_user_hint) else ""
                }
            }

            4 -> {
                // List<Nothing> is a subtype of every List<T>, so this unchecked cast fits
                // whatever element type setImages declares. A null list throws.
                fragment.binding.containerForm.setImages(listObj!! as List<Nothing>)
            }

            5 -> {
                fragment.binding.containerForm.setDocuments(listObj!! as List<Nothing>)
            }

            else -> {
                // Case 12. Guardian and student users keep only recipients whose role equals
                // R.string.staff_type, and both of those paths require a non-null list. Any other
                // role submits the list as it is, including null.
                var recipients = listObj as List<RecipientUI>?
                val role = fragment.threadViewModel.currentUser.role
                if (role == "guardian") {
                    recipients = recipients!!.filter { it.role == R.string.staff_type }
                } else if (role == "student") {
                    recipients = recipients!!.filter { it.role == R.string.staff_type }
                }
                fragment.recipientsAdapter.submitList(recipients)
            }

        }
    }

    /**
     * Case 7 sends the value under new_chat_created to the result listener keyed
     * messages_list_fragment_key. A null value goes into the bundle as null.
     */
    fun onBoolean(newChatCreated: Boolean?) {
        when (caseId) {
            7 -> {
                fragment.setFragmentResult("messages_list_fragment_key", bundleOf("new_chat_created" to newChatCreated))
            }

        }
    }

    fun onInt(resource: Int) {
        when (caseId) {
            3 -> {
                // This one error id shows a snackbar and then navigates up. Other ids that pass
                // isPositive only show a snackbar.
                if (resource == R.string.error_create_thread_banner_content) {
                    fragment.binding.root.showSnackbarMessage(fragment.getString(resource), true)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                } else if (resource.isPositive()) {
                    fragment.binding.root.showSnackbarMessage(fragment.getString(resource), true)
                }
            }

        }
    }

    fun onChatActionState(actionState: ChatActionState?) {
        when (caseId) {
            6 -> {
                // ReportIdle is handed to flagActionState before the captured actionState is
                // handled. If ReportIdle itself arrives, it falls into the else branch and does
                // nothing.
                fragment.threadViewModel.flagActionState.i(ReportIdle)

                when (actionState) {
                    is ReportSuccess -> {
                        // The success state carries the message id, so only that row is updated as
                        // unflagged.
                        fragment.messagesThreadAdapter.updateMessageUnflagged(actionState.messageId)
                        fragment.binding.root.showSnackbarMessage(fragment.getString(R.string.flag_successfully_removed), false)
                    }

                    ReportFailure -> {
                        fragment.binding.root.showSnackbarMessage(fragment.getString(R.string.flag_fail_removed), true)
                    }

                    else -> Unit
                }

            }

        }
    }

    /**
     * Case 8 switches the screen between modes. MESSAGES shows the thread and FILTER shows
     * recipient search. Any other state, or null, hides search and messages and clears the toolbar
     * menu.
     */
    fun onChatThreadState(threadState: ChatThreadState?) {
        when (caseId) {
            8 -> {
                when (threadState) {
                    ChatThreadState.MESSAGES -> {
                        // Loading runs in the view's lifecycle scope, and the view updates below
                        // do not wait for it.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            loadMessagesThread(fragment)
                        }
                        // A blank or null title falls back to threadName(). For example, a title
                        // of spaces shows the thread name. If thread.value is null, both sides are
                        // null.
                        fragment.binding.titleText.text = fragment.threadViewModel.thread.value?.title.takeIf(String?::isNotBlank) ?: fragment.threadViewModel.thread.value?.threadName()
                        fragment.binding.rvMessages.visibility = View.VISIBLE
                        fragment.binding.searchViewContacts.visibility = View.GONE
                        fragment.binding.rvRecipient.visibility = View.GONE
                        fragment.binding.containerForm.visibility = View.VISIBLE
                        // Both attribution views show only when translateMessages is true, and
                        // null counts as false.
                        fragment.binding.translationAtribution.visibility = if (fragment.threadViewModel.thread.value?.translateMessages.orFalse()) View.VISIBLE else View.GONE
                        fragment.binding.ivGoogleAttribution.visibility = if (fragment.threadViewModel.thread.value?.translateMessages.orFalse()) View.VISIBLE else View.GONE

                        // The menu is inflated only when no item is visible, so repeated MESSAGES
                        // emissions add no duplicates. The else branch clears the menu, so
                        // returning to MESSAGES inflates it again.
                        if (!fragment.binding.toolbar.menu.hasVisibleItems()) {
                            fragment.binding.toolbar.inflateMenu(R.menu.thread_menu)
                            fragment.binding.toolbar.menu.findItem(R.id.moreItem).setOnMenuItemClickListener {
                                fragment.viewNavigation(ChatThreadDrawer)
                                true
                            }
                        }
                    }

                    ChatThreadState.FILTER -> {
                        fragment.binding.searchViewContacts.visibility = View.VISIBLE
                        fragment.binding.rvRecipient.visibility = View.VISIBLE
                        fragment.binding.rvMessages.visibility = View.GONE
                        fragment.binding.containerForm.visibility = View.VISIBLE
                    }

                    else -> {
                        fragment.binding.searchViewContacts.visibility = View.GONE
                        fragment.binding.rvMessages.visibility = View.GONE
                        fragment.binding.toolbar.menu.clear()
                    }
                }

            }

        }
    }

    /**
     * Case 9 opens the options sheet for the tapped message. The last argument tells the sheet
     * whether the current user wrote the message.
     */
    fun onMessageUI(message: MessageUI) {
        when(caseId) {
            9 -> {
                MessageOptionsBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    message.isTranslated,
                    fragment.threadViewModel.featureFlags.isEnabled("flagged_messages"),
                    fragment.threadViewModel.currentUser.id,
                    message,
                    message.createdBy.id == fragment.threadViewModel.currentUser.id
                ) {
                    // Each option maps to one fragment call. Translate also passes its flag and
                    // locale.
                    when (it) {
                        is MessageOptionClick.Flag -> {
                            fragment.onMessageFlagged(message)
                        }

                        is MessageOptionClick.Unflag -> {
                            fragment.onMessageUnflagged(message)
                        }

                        is MessageOptionClick.Copy -> {
                            fragment.onMessageCopied(message)
                        }

                        is MessageOptionClick.Reply -> {
                            fragment.onMessageReplied(message)
                        }

                        is MessageOptionClick.Edit -> {
                            fragment.onMessageEdited(message)
                        }

                        is MessageOptionClick.Delete -> {
                            fragment.showMessageDeleteDialog(message)
                        }

                        is MessageOptionClick.Translate -> {
                            fragment.onMessageTranslated(message, it.flag, it.locale)
                        }

                    }
                }

            }

        }
    }

    fun onAttachmentUI(attachmentUI: Attachment?) {
        when (caseId) {
            13 -> {

                // A null attachment is ignored.
                val file = attachmentUI ?: return

                // Images join the selected-image list, and every other document type is added as a
                // document.
                when (DocumentType.fromMimeType(file.mime_type)) {
                    DocumentType.IMAGE -> {
                        val imageUI = fragment.threadViewModel.attachmentMapper.map(file)
                        // A new list is built from the current value, capped at 10 images. With 9
                        // selected, a new image becomes the tenth. With 10 selected, the limit
                        // notice is launched and nothing is added.
                        val list = ArrayList(fragment.threadViewModel.selectedImages.d().orEmpty())
                        if (list.size < 10) {
                            // An image equal to one already selected is not added twice.
                            if (!list.contains(imageUI)) {
                                list += imageUI
                            }
                        } else {
                            fragment.threadViewModel.viewModelScope.launch {
                                notifyImageLimitReached(fragment.threadViewModel)
                            }
                        }
                        // The list goes to selectedImages.k in every image case, whether or not it
                        // changed.
                        fragment.threadViewModel.selectedImages.k(list)
                    }

                    else -> {
                        fragment.threadViewModel.addDocument(fragment.threadViewModel.attachmentMapper.map(file))
                    }
                }

            }

        }
    }

    /**
     * Dispatches on caseId and casts the value for that case. Ids 2, 4, 5 and 12 share onList, ids
     * 1 and 10 share onString, and any id outside 0 to 13 goes to onFileSelected.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> onResultState(p1 as WorkInfo)
            1 -> onString(p1 as String?)
            2 -> onList(p1 as List<*>?)
            // Any Number is accepted and converted with toInt, so a Long or Double is truncated. A
            // null value throws.
            3 -> onInt((p1 as Number).toInt())
            4 -> onList(p1 as List<*>?)
            5 -> onList(p1 as List<*>?)
            6 -> onChatActionState(p1 as ChatActionState?)
            7 -> onBoolean(p1 as Boolean?)
            8 -> onChatThreadState(p1 as ChatThreadState?)
            // The cast is non-null, so a null message throws here.
            9 -> onMessageUI(p1 as MessageUI)
            10 -> onString(p1 as String?)
            11 -> onFileSelected(p1 as File?)
            12 -> onList(p1 as List<*>?)
            13 -> onAttachmentUI(p1 as Attachment?)
            else -> onFileSelected(p1 as File?)
        }
    }
}
