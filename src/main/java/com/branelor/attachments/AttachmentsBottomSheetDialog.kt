/*
 * Runs a bottom sheet where the user picks, uploads and manages attachments and links.
 * onViewCreated copies the arguments into AttachmentsDialogViewModel, then observes its LiveData
 * and flows to toggle buttons, show the spinner and raise toasts. Each of the three picker
 * launchers takes the returned uri, checks its name, type and size, and starts an upload. When the
 * sheet closes, onDismiss reports the final list, links and status through three lateinit
 * listeners, so the host must assign all of them first.
 */
package com.branelor.attachments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.branelor.ruralvista.R
import contract.PickerContract
import app.core.orZero
import app.attachments.binding.AttachmentsDialogBinding
import com.branelor.attachments.provider.domain.Attachment as Attachment2
import app.attachments.AttachmentType
import extensions.collectWithLifecycle
import app.attachments3.ErrorStateHandler
import app.attachments3.LoadingStateUpdater
import app.ui.showSnackbarResource
import java.io.File
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.attachments3.AttachmentsMenuClickListener
import app.attachments3.LinkAttachment
import app.attachments3.UploadStreamTask
import app.attachments3.uploadAttachmentJob
import behavior.ViewStatus
import kotlinx.coroutines.launch

class AttachmentsBottomSheetDialog : Hilt_AttachmentsBottomSheetDialog() {

    companion object {
        const val defaultLimit = 0

        /**
         * Opens the uri only to read its asset descriptor's length and closes the descriptor
         * before returning; with no descriptor the null length goes through orZero.
         */
        @JvmStatic
        fun AttachmentsBottomSheetDialog.getFileSize(uri: Uri): Long {
            val descriptor = requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
            val size = descriptor?.length.orZero()
            descriptor?.close()
            return size
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws, as with any unset lateinit.
     */
    lateinit var binding: AttachmentsDialogBinding
    /**
     * Receives the attachment list and the last added attachment on dismissal.
     */
    lateinit var listener: (ArrayList<Attachment2>, Attachment2?) -> Unit
    lateinit var linkListener: (String) -> Unit
    /**
     * Receives SUCCESS on dismissal when messageEvent has no value, otherwise IDLE.
     */
    lateinit var statusListener: (ViewStatus) -> Unit
    val viewModel: AttachmentsDialogViewModel by viewModels()

    /**
     * The launchers are field initializers because registerForActivityResult has to run before the
     * fragment is created.
     */
    val attachmentPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerContract()) { result ->
            // the image editor hands back its edited images (with their alt text) as "images"
            if (result.data?.hasExtra("images") == true) app.attachments3.AttachmentResultCallback(this, 0).onActivityResult(result)
            // This check is independent of the one above, so a result that carries "images" and
            // also has an OK code with a data uri goes through both paths.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val fileName = getFileName(uri)
                    // An empty name means neither the display name nor the uri path gave one, and
                    // the file is skipped before validation opens anything.
                    if (fileName.isNotEmpty() && isValidAttachment(uri)) {
                        uploadAttachmentJob(this, requireContext().contentResolver.openInputStream(uri), fileName, uri)
                    }
                }
            }
        }

    /**
     * Applies the same checks as the attachment picker, but uploads through UploadStreamTask in
     * lifecycleScope, which is cancelled when the fragment is destroyed; the task gets the stream
     * and uri but not the name.
     */
    val documentPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val name = getFileName(uri)
                    if (name.isNotEmpty() && isValidAttachment(uri)) {
                        lifecycleScope.launch { UploadStreamTask(this@AttachmentsBottomSheetDialog, requireContext().contentResolver.openInputStream(uri), uri).run() }
                    }
                }
            }
        }

    val mediaPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    if (isValidAttachment(uri)) {
                        uploadAttachmentJob(this, requireContext().contentResolver.openInputStream(uri), getFileName(uri), uri)
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local shadows the inflater parameter, and the binding is inflated without the
        // container.
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        binding = AttachmentsDialogBinding.inflate(inflater)
        binding.viewModel = viewModel

        // Set up event handling
        binding.saveButton.setOnClickListener (AttachmentsMenuClickListener(this, 0))

        binding.cancelButton.setOnClickListener (AttachmentsMenuClickListener(this, 1))

        binding.confirmButton.setOnClickListener (AttachmentsMenuClickListener(this, 2))

        binding.downloadButton.setOnClickListener (AttachmentsMenuClickListener(this, 3))

        binding.removeButton.setOnClickListener (AttachmentsMenuClickListener(this, 4))

        binding.retryButton.setOnClickListener (AttachmentsMenuClickListener(this, 5))

        // Every linkFlag emission, whatever its value, tints the spinner with colorPrimary again.
        viewModel.linkFlag.observe(viewLifecycleOwner) {
            binding.progressSpinner.indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bundle.getInt returns 0 for a missing key, so an absent limit argument sets that limit
        // to 0.
        viewModel.imageLimit = requireArguments().getInt("imagesLimit")
        viewModel.documentLimit = requireArguments().getInt("documentsLimit")
        viewModel.attachmentLimit = requireArguments().getInt("formsAttachmentLimit")

        // The list is stored first and then handed to updateSelectedAttachments; a missing key
        // leaves both untouched.
        requireArguments().getParcelableArrayList<Attachment2>("attachmentsList")?.let { fileList ->
            viewModel.attachmentList.value = fileList
            viewModel.updateSelectedAttachments(fileList)
        }

        requireArguments().getString("sectionName")?.let {
            viewModel.folderPath.value = it
        }

        requireArguments().getParcelableArrayList<Attachment2>("linksList")?.let {
            // Each link is rebuilt from its public_url alone, and the limit check then runs on the
            // links, not on the attachment list.
            viewModel.links.value = ArrayList(it.map { link -> LinkAttachment(link.public_url) })
            viewModel.checkAttachmentLimit(viewModel.links.value)
        }

        (viewModel.isEnabled as MutableLiveData).setValue(!requireArguments().getBoolean("hideLinks"))

        (viewModel.isEnabled as MutableLiveData).setValue(!requireArguments().getBoolean("hideLinks"))

        (viewModel.isUploading as MutableLiveData).setValue(requireArguments().getBoolean("showVideo"))

        viewModel.attachmentLimitReached.observe(viewLifecycleOwner) {
            binding.confirmButton.isEnabled = !it
        }

        // saveButton is also driven by isLoading below, and cancelButton by isSubmitting, so
        // whichever of those emits last decides the state.
        viewModel.allImagesSelected.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = !it; binding.cancelButton.isEnabled = !it
        }

        viewModel.loadingState.collectWithLifecycle(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the spinner takes no space while hidden.
            binding.progressSpinner.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = !it
        }

        viewModel.errorMessages.collectWithLifecycle(viewLifecycleOwner) { errorMessage ->
            if (errorMessage.isEmpty()) return@collectWithLifecycle
            Toast.makeText(
                requireContext(),
                errorMessage,
                Toast.LENGTH_SHORT
            )
                .show()
            // Clearing the message after the toast makes the next emission empty, which the
            // isEmpty check above skips.
            viewModel.updateErrorMessage("")
        }

        viewModel.messageFlow.collectWithLifecycle(viewLifecycleOwner) { ErrorStateHandler(this).handle(it) }
        // the attachment and document limits (the view model's state) turn the sheet's options off
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { LoadingStateUpdater(this).update(it) }

        viewModel.isSubmitting.observe(viewLifecycleOwner) { isSubmitting ->
            binding.cancelButton.isEnabled = isSubmitting.not()
            binding.retryButton.isEnabled = isSubmitting.not()
        }
    }

    // The first commit's k0() is dismiss(), which a back press or a tap outside doesn't run; every closing, dismiss()'s
    // too, ends here. The links added are handed on, all of them.
    override fun onDismiss(dialog: DialogInterface) {
        // super runs first; then listener, linkListener once per link, and finally statusListener
        // are called in that order.
        super.onDismiss(dialog)
        // An unset attachment list is reported as an empty list, while attachmentAdded is passed
        // on even when null.
        listener(viewModel.attachmentList.value ?: arrayListOf(), viewModel.attachmentAdded.value)
        viewModel.links.value?.forEach { linkListener(it.url) }
        // Any non-null messageEvent reports IDLE; only the absence of one reports SUCCESS.
        statusListener(if (viewModel.messageEvent.value == null) ViewStatus.SUCCESS else ViewStatus.IDLE)
    }

    /**
     * Prefers the provider's DISPLAY_NAME; when the query gives no cursor, the column is missing
     * or the cursor is empty, it falls back to the last segment of the uri path, then to an empty
     * string. A uri with path /docs/report.pdf and no display name gives "report.pdf".
     */
    @SuppressLint("Range")
    fun getFileName(uri: Uri): String {
        return requireContext().contentResolver.query(uri, null, null, null, null)
            ?.use {
                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    .let { index ->
                        if (index >= 0 && it.moveToFirst()) it.getString(index) else null
                    }
            } ?: uri.path?.let { File(it).name } ?: ""
    }

    /**
     * The type is checked before the size, and each failure shows a snackbar, records the same
     * string through updateErrorMessage and returns false; the descriptor opened with use is
     * closed on every return.
     */
    fun isValidAttachment(uri: Uri): Boolean {
        requireContext().contentResolver.let { contentResolver ->
            contentResolver.openAssetFileDescriptor(uri, "r").use { assetFileDescriptor ->
                val extension = requireContext().contentResolver.getType(uri)
                    ?.let {
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(it) ?: ""
                    } ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())

                if (AttachmentType.isDownloadableExtension(extension).not()) {
                    activity?.window?.decorView?.showSnackbarResource(
                        messageResId = R.string.file_type_not_supported,
                        isError = true
                    )
                    viewModel.updateErrorMessage(resources.getString(R.string.file_type_not_supported))
                    return false
                }
                // A missing descriptor is reported as too large too. The cap is 200,000,000 bytes,
                // so a 250,000,000-byte file fails and a 150,000,000-byte one passes.
                if (assetFileDescriptor == null || assetFileDescriptor.length > 200000000) {
                    activity?.window?.decorView?.showSnackbarResource(
                        messageResId = R.string.file_too_large,
                        isError = true
                    )
                    viewModel.updateErrorMessage(resources.getString(R.string.file_too_large))
                    return false
                }
            }
        }
        return true
    }
}
