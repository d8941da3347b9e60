/*
 * Holds the attachment and link selection state for an attachments dialog, and sends each picked
 * file either to local storage or to the repository. uploadAttachment chooses the path from
 * folderPath. A path containing FORMS_PATH writes the stream to disk and publishes a local
 * Attachment through _attachmentAdded after validateAttachment. Any other path hands the file to
 * repository flows or task objects run in viewModelScope. Links are kept separately in links,
 * capped by checkAttachmentLimit. folderPath and the three limit fields must be set before
 * uploadAttachment or updateSelectedAttachments is called, because both read them.
 */
package com.branelor.attachments

import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attachments2.AttachmentsHelper
import app.attachments3.attachmentCountUpdateJob
import app.attachments3.BitmapUploadTask
import app.attachments3.CreateAttachmentRequestTask
import app.attachments3.CreateAttachmentTask
import app.attachments3.documentCountUpdateJob
import app.attachments3.DocumentItem
import app.attachments3.emitErrorMessage
import app.attachments3.LinkAttachment
import app.attachments3.emitSuccessMessage
import app.attachments3.VideoAttachment
import app.attachments3.AttachmentsUiState
import app.ui.saveBitmapToFile
import app.core.BaseViewModel
import app.core.isPositive
import app.core.isZero
import app.database.queries.FlowUtils
import app.imageeditor.ui.ImageEdit
import app.attachments.AttachmentType
import attachments.AttachmentsRepository
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.ruralvista.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Any folderPath containing this substring sends uploadAttachment down the local-save branch.
 */
private const val FORMS_PATH = "forms_attachments"
/**
 * Once links holds this many entries (10), addLink stops adding and attachmentLimitReached turns
 * true.
 */
private const val MAX_LINK_LIMIT = 10
private const val MAX_ATTACHMENTS = 10

class AttachmentsDialogViewModel(
    internal val repository: AttachmentsRepository,
    private val mapper: AttachmentsHelper
) : BaseViewModel<AttachmentsUiState>() {
    var imageLimit: Int = 0
    var documentLimit: Int = 0
    /**
     * When positive, validateAttachment rejects new attachments once attachmentList has this many
     * entries; zero turns the check off.
     */
    var attachmentLimit: Int = 0

    /**
     * Starts without a value; validateAttachment then treats it as empty.
     */
    val attachmentList = MutableLiveData<ArrayList<Attachment>>()

    val _attachmentAdded = MutableLiveData<Attachment>()
    val attachmentAdded: LiveData<Attachment> = _attachmentAdded

    private val _allImagesSelected = MutableLiveData<Boolean>(false)
    val allImagesSelected = _allImagesSelected

    /**
     * Starts as an empty list so that addLink can add to it; if set to null, addLink's add is
     * skipped.
     */
    val links = MutableLiveData<ArrayList<LinkAttachment>>(arrayListOf())

    private val _linkAdded = MutableLiveData<LinkAttachment>()
    val linkAdded: LiveData<LinkAttachment> = _linkAdded

    private val _attachmentLimitReached = MutableLiveData<Boolean>(false)
    val attachmentLimitReached: LiveData<Boolean> = _attachmentLimitReached

    val folderPath = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()
    private val _isSubmitting = MutableLiveData<Boolean>()
    val isSubmitting: MutableLiveData<Boolean> = _isSubmitting

    private val _linkFlag = MutableLiveData<Boolean>(false)
    val linkFlag: LiveData<Boolean> = _linkFlag

    private val _isEnabled = MutableLiveData<Boolean>(true)
    val isEnabled: LiveData<Boolean> = _isEnabled

    private val _isUploading = MutableLiveData<Boolean>(false)
    val isUploading: LiveData<Boolean> = _isUploading

    val messages = MutableLiveData<String>()

    private val _messageEvent = MutableLiveData<Int>()
    val messageEvent = MutableLiveData<String>()

    override fun createInitialState(): AttachmentsUiState {
        return AttachmentsUiState(false, false)
    }

    /**
     * Checks the limit before adding, then checks again so the flag matches the new size. With 9
     * links the first check passes, the add makes 10, and the second check sets
     * attachmentLimitReached to true. With 10 links nothing is added and the flag stays true.
     */
    fun addLink(link: LinkAttachment) {
        val isLimitReached = checkAttachmentLimit(links.value)
        if (!isLimitReached) {
            links.value?.add(link)
            _linkAdded.value = link
            _linkFlag.value = true
        }
        checkAttachmentLimit(links.value)
    }

    /**
     * A null list counts as size 0; any size at or above MAX_LINK_LIMIT returns true and raises
     * the flag.
     */
    fun checkAttachmentLimit(list: ArrayList<LinkAttachment>?): Boolean {
        val size = list?.size ?: 0
        return if (size < MAX_LINK_LIMIT) {
            _attachmentLimitReached.value = false
            false
        } else {
            _attachmentLimitReached.value = true
            true
        }
    }

    /**
     * Attachment types not matched in the chosen branch are ignored. In the local branch only
     * ImageEdit and DocumentItem are handled, so a VideoAttachment does nothing there.
     */
    fun uploadAttachment(
        imageInputStream: InputStream?,
        mediaName: String?,
        attachment: Any,
        fileName: String,
        contentLength: Long?
    ) {
        // A null folderPath makes shouldSave null, which selects the remote branch.
        val shouldSave = folderPath.value?.contains(FORMS_PATH)
        if (shouldSave == true) {
            when (attachment) {
                is ImageEdit -> {
                    val caption = attachment.imageDescription
                    // The stream is written only when fileName is a single path segment. Otherwise
                    // nothing is saved, but the Attachment is still built and validated.
                    imageInputStream?.takeIf { isPlainFileName(fileName) }?.let {
                        val bitmap = BitmapFactory.decodeStream(it)
                        bitmap.saveBitmapToFile(fileName, mediaName ?: "")
                    }

                    val mimeType = getMimeType(fileName)

                    val formImage = Attachment(
                        public_url = mediaName + "/" + fileName,
                        fileName = fileName,
                        mime_type = mimeType,
                        alt_text = caption,
                        isFlagged = false,
                        fileSize = contentLength ?: 0L
                    )

                    // validateAttachment also shows the success or duplicate message, so nothing
                    // further is needed here.
                    if (validateAttachment(formImage)) _attachmentAdded.value = formImage
                }
                is DocumentItem -> {
                    // Save file to local storage
                    imageInputStream?.takeIf { isPlainFileName(fileName) }?.let {
                        // The file is written to mediaName joined with fileName, the same value
                        // stored as public_url below.
                        val destinationPath = mediaName + "/" + fileName
                        saveStreamToFile(it, destinationPath)
                    }

                    val mimeType = getMimeType(fileName)

                    val formDoc = Attachment(
                        public_url = mediaName + "/" + fileName,
                        fileName = fileName,
                        mime_type = mimeType,
                        isFlagged = false,
                        fileSize = contentLength ?: 0L
                    )

                    if (validateAttachment(formDoc)) _attachmentAdded.value = formDoc
                }
            }

        } else {
            when (attachment) {
                is ImageEdit -> {
                    val caption = attachment.imageDescription
                    // An unset folder path is passed to the repository as an empty string.
                    val path = folderPath.value ?: ""
                    val mimeType = getMimeType(fileName)
                    val dto = CreateAttachmentRequestDTO(
                        fileName,
                        mimeType,
                        caption
                    )

                    val response = repository.createAttachment(path, dto)
                    val uploadTask = BitmapUploadTask(this, imageInputStream, fileName, mediaName)
                    // Each emission of the create-attachment flow runs the upload task. The
                    // collection is tied to viewModelScope, so it stops when the view model is
                    // cleared.
                    response.onEach { uploadTask.run(it) }.launchIn(viewModelScope)
                }
                is VideoAttachment -> {
                    viewModelScope.launch {
                        CreateAttachmentRequestTask(this@AttachmentsDialogViewModel, fileName).run()
                    }
                }
                is DocumentItem -> {
                    viewModelScope.launch {
                        CreateAttachmentTask(
                            this@AttachmentsDialogViewModel,
                            imageInputStream,
                            fileName,
                            mediaName ?: ""
                        ).run()
                    }
                }
            }

        }

    }

    /**
     * File(name).name keeps only the last path segment, so any name with a separator fails the
     * check. For example, "a/b.png" gives "b.png", which differs from the input and returns false.
     * Empty names, "." and ".." are rejected explicitly.
     */
    private fun isPlainFileName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." && File(name).name == name
    }

    /**
     * Both streams are closed by use, even when copying throws; the exception still propagates to
     * the caller. FileOutputStream truncates an existing file at that path.
     */
    internal fun saveStreamToFile(inputStream: InputStream, destinationPath: String) {
        inputStream.use { input ->
            FileOutputStream(File(destinationPath)).use { output ->
                input.copyTo(output)
            }
        }
    }


    /**
     * The limit check comes first and returns false without any message. A fileName already in
     * attachmentList triggers the error message; otherwise the success message is shown. Example:
     * with attachmentLimit 3 and three entries, the result is false and nothing is shown.
     */
    fun validateAttachment(attachment: Attachment): Boolean {
        val list = attachmentList.value
        val isLimitReached =
            if (attachmentLimit.isPositive() && list != null && list.size >= attachmentLimit) true else false
        if (isLimitReached) return false
        val duplicate =
            attachmentList.value?.any { it.fileName == attachment.fileName } ?: false
        if (duplicate) showErrorMessage(R.string.attachment_already_added) else showSuccessMessage(R.string.forms_success_message)
        return !duplicate
    }

    /**
     * The extension is the text after the last dot. With no dot, lastIndexOf returns -1, so
     * substring(0) uses the whole path as the extension. Unknown extensions fall back to
     * application/octet-stream.
     */
    internal fun getMimeType(path: String): String {
        val extension = path.substring(path.lastIndexOf('.') + 1)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: "application/octet-stream"
    }


    /**
     * allImagesSelected becomes true only when the image count equals imageLimit exactly. A null
     * list compares null with the limit, giving false. The general count job runs only when both
     * limits are zero, so a positive imageLimit with documentLimit zero runs neither count job.
     */
    fun updateSelectedAttachments(list: ArrayList<Attachment>?) {
        if (imageLimit.isPositive()) {
            val isAllImages = list?.filter {
                AttachmentType.findFileType(it.mime_type) == AttachmentType.IMAGE
            }?.size == imageLimit
            _allImagesSelected.value = isAllImages
        }

        if (documentLimit.isPositive()) {
            viewModelScope.launch {
                documentCountUpdateJob(this@AttachmentsDialogViewModel, list)
            }
        }

        if (imageLimit.isZero() && documentLimit.isZero()) {
            viewModelScope.launch {
                attachmentCountUpdateJob(this@AttachmentsDialogViewModel, list)
            }
        }
    }

    /**
     * postValue lets this be called off the main thread; the message itself is emitted from a
     * coroutine in viewModelScope.
     */
    fun showErrorMessage(message: Int) {
        _isSubmitting.postValue(false)
        viewModelScope.launch {
            emitErrorMessage(this@AttachmentsDialogViewModel, message)
        }
    }

    fun showSuccessMessage(message: Int) {
        _isSubmitting.postValue(false)
        viewModelScope.launch {
            emitSuccessMessage(this@AttachmentsDialogViewModel, message)
        }
    }

    /** Whether an upload is under way (the dialog's spinner). */
    val loadingState: Flow<Boolean> get() = isSubmitting.asFlow()

    /** The message the dialog shows as a toast; emptied once shown. */
    val errorMessages: Flow<String> get() = messages.asFlow()

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread.
     */
    fun updateErrorMessage(message: String) {
        messages.value = message
    }
}
