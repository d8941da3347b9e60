package com.branelor.attachments

import android.annotation.SuppressLint
import android.app.Activity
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
import attachments.AttachmentUI as Attachment2
import app.attachments.AttachmentType
import ui.collectWithLifecycle
import app.ui.showSnackbarResource
import java.io.File

class AttachmentsBottomSheetDialog : Hilt_AttachmentsBottomSheetDialog() {

    companion object {
        const val defaultLimit = 0

        private fun AttachmentsBottomSheetDialog.getFileSize(uri: Uri): Long {
            val descriptor = requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
            val size = descriptor?.length.orZero()
            descriptor?.close()
            return size
        }
    }

    private lateinit var binding: AttachmentsDialogBinding
    lateinit var attachmentListener: (List<Attachment2>?) -> Unit
    lateinit var linkListener: (List<Attachment2>?) -> Unit
    lateinit var statusListener: (String) -> Unit
    internal val viewModel: AttachmentsDialogViewModel by viewModels()

    private val attachmentPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val fileName = getFileName(uri)
                    if (fileName.isNotEmpty() && isValidAttachment(uri)) {
                        viewModel.addAttachment(uri, fileName, getFileSize(uri))
                    }
                }
            }
        }

    private val documentPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val name = getFileName(uri)
                    if (name.isNotEmpty() && isValidAttachment(uri)) {
                        viewModel.addDocument(uri, name, getFileSize(uri))
                    }
                }
            }
        }

    private val mediaPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    if (isValidAttachment(uri)) {
                        viewModel.addMedia(uri)
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        binding = AttachmentsDialogBinding.inflate(inflater)
        binding.viewModel = viewModel

        // Set up event handling
        binding.saveButton.setOnClickListener { viewModel.saveAttachments() }

        binding.cancelButton.setOnClickListener { viewModel.cancelUpload() }

        binding.confirmButton.setOnClickListener { viewModel.confirmSelection() }

        binding.downloadButton.setOnClickListener { viewModel.downloadAttachments() }

        binding.removeButton.setOnClickListener { viewModel.removeAttachments() }

        binding.retryButton.setOnClickListener { viewModel.retryUpload() }

        viewModel.linkFlagLive.observe(viewLifecycleOwner) {
            binding.progressSpinner.indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View) {

        viewModel.imageLimit = requireArguments().getInt("imagesLimit")
        viewModel.documentLimit = requireArguments().getInt("documentsLimit")
        viewModel.attachmentLimit = requireArguments().getInt("formsAttachmentLimit")

        requireArguments().getParcelableArrayList<Attachment2>("attachmentsList")?.let { fileList ->
            viewModel.attachmentList.k(fileList)
            viewModel.updateSelectedAttachments(fileList)
        }

        requireArguments().getString("sectionName")?.let {
            viewModel.folderPath.k(it)
        }

        requireArguments().getParcelableArrayList<Attachment2>("linksList")?.let {
            viewModel.linkList.k(it)
            viewModel.checkAttachmentLimit(it)
        }

        viewModel.isEnabled.k(requireArguments().getBoolean("hideLinks"))

        viewModel.isEnabled.k(requireArguments().getBoolean("hideLinks"))

        viewModel.isUploading.k(requireArguments().getBoolean("showVideo"))

        viewModel.attachmentLimitReachedLive.observe(viewLifecycleOwner) {
            binding.confirmButton.isEnabled = !it
        }

        viewModel.allImagesSelectedLive.observe(viewLifecycleOwner) {
            binding.imageSelected.isEnabled = !it
        }

        viewModel.loadingState.collectWithLifecycle(viewLifecycleOwner) {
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
            viewModel.updateErrorMessage("")
        }

        viewModel.isSubmittingLive.observe(viewLifecycleOwner) { isSubmitting ->
            binding.cancelButton.isEnabled = isSubmitting.not()
            binding.retryButton.isEnabled = isSubmitting.not()
        }
    }

    override fun k0() {
        super.k0()
        attachmentListener(viewModel.attachmentAddedLive.value)
        linkListener(viewModel.linkAddedLive.value)
        statusListener(viewModel.messageEventLive.value ?: "")
    }

    @SuppressLint("Range")
    fun getFileName(uri: Uri): String {
        return requireContext().contentResolver.query(uri, null, null, null, null)
            ?.use {
                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    .let { index ->
                        it.moveToFirst()
                        it.getString(index)
                    }
            } ?: uri.path?.let { File(it).name } ?: ""
    }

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
