/*
 * Bottom sheet of actions for one document, built through newInstance, which sets the options, the
 * preview and downloadable flags, and the callback that receives each chosen action. onCreateView
 * binds the options to the layout. onViewCreated then hides buttons according to the flags and
 * wires five buttons to DocumentMenuClickListener, each with a distinct index. The permission
 * launcher's result either shows a denial toast or, on grant, shows a downloading toast, closes
 * the sheet and passes a DownloadDocumentAction to the callback. onCreateDialog adds show and key
 * listeners to the BottomSheetDialog.
 */
package com.branelor.materials.documents.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.documents.databinding.DocumentOptionsBinding
import app.databinding.BottomSheetShowListener
import documents2.DocumentMenuClickListener
import app.android.PermissionChecker
import app.chat2.DialogKeyListener
import app.documents.actions.DocumentOptionsSource as DocumentOptionsEvent
import app.documents.actions.DownloadDocumentAction

@AndroidEntryPoint
class DocumentsBottomSheetDialog : Hilt_DocumentsBottomSheetDialog() {

    lateinit var binding: DocumentOptionsBinding

    /**
     * This must be set before onCreateView reads it; newInstance sets it together with the flags
     * and the callback.
     */
    lateinit var documentOptions: DocumentOptions

    lateinit var documentClickListener: (DocumentOptionsEvent) -> Unit

    var isPreviewMode = false
    var isDownloadable = false
    /**
     * It stays null until assigned from outside, and permissionsManager throws
     * NullPointerException while it is null.
     */
    var fileDownloader: PermissionChecker? = null

    /**
     * Registering in a property initializer happens during construction, which meets the rule that
     * registerForActivityResult be called before the fragment is created.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (!isGranted) {
                Toast.makeText(
                    requireContext(),
                    R.string.storage_permission_denied_message,
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.downloading_file_message,
                    Toast.LENGTH_SHORT,
                ).show()
                // When fileDownloader is null, ?. skips the download even though the downloading
                // toast has already shown.
                fileDownloader?.downlaodFile(documentOptions)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated with no parent and left unattached, because the dialog adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.documents_interaction_dialog,
            null,
            false,
        )
        // The binding follows the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.documentOptions = documentOptions
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // In preview mode, open link shows only for downloadable documents whose sheet is not
        // hosted by DocumentPreviewFragment, copy link and share are hidden, and folders and links
        // also lose download. For example, a downloadable plain file opened from another fragment
        // keeps open link, download and view details.
        if (isPreviewMode) {
            binding.openLinkButton.visibility =
                if (isDownloadable && parentFragment !is DocumentPreviewFragment) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.copyLinkButton.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            if (documentOptions.isFolder || documentOptions.isLink) binding.downloadButton.visibility =
                View.GONE
        } else {
            // Outside preview mode only view details is hidden, so every other button keeps the
            // visibility the layout gives it.
            binding.viewDetailsButton.visibility = View.GONE
        }
        // All five buttons share one listener class, and each passes its own index.
        binding.downloadButton.setOnClickListener(DocumentMenuClickListener(this, 0))
        binding.viewDetailsButton.setOnClickListener(DocumentMenuClickListener(this, 1))
        binding.shareButton.setOnClickListener(DocumentMenuClickListener(this, 2))
        binding.openLinkButton.setOnClickListener(DocumentMenuClickListener(this, 3))
        binding.copyLinkButton.setOnClickListener(DocumentMenuClickListener(this, 4))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from the base class must be a BottomSheetDialog, or this cast throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 2))
        dialog.setOnKeyListener(DialogKeyListener(this, 2))
        return dialog
    }

    /** The permission checker the download asks first (below Android 11: storage write). */
    val permissionsManager: PermissionChecker
        get() = fileDownloader!!

    // storage permission granted: the document downloads as the sheet's download button does
    private fun PermissionChecker.downlaodFile(options: DocumentOptions) {
        // The sheet is dismissed before the action reaches the callback.
        dialog?.dismiss()
        documentClickListener(DownloadDocumentAction(options))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The values are set as fields on the new instance, not as fragment arguments.
         */
        fun newInstance(
            options: DocumentOptions,
            isPreviewMode: Boolean,
            isDownloadable: Boolean,
            clickListener: (DocumentOptionsEvent) -> Unit,
        ) = DocumentsBottomSheetDialog().apply {
            documentOptions = options
            this.isPreviewMode = isPreviewMode
            this.isDownloadable = isDownloadable
            documentClickListener = clickListener
        }
    }
}
