/*
 * Shows a file's details from its navigation arguments and downloads that file with the system
 * DownloadManager into the public Downloads directory. onViewCreated registers a completion
 * receiver before enqueuing, so the dialog closes when the broadcast carrying this download's id
 * arrives, or when the button is tapped. The receiver is unregistered in onDestroy. onCreateDialog
 * and onStart make the dialog untitled, non-cancelable, full width and transparent behind its
 * layout.
 */
package com.branelor.materials.documents.ui

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.branelor.ruralvista.R
import app.documents.databinding.DocumentsFileItemBinding as DocumentsDownloadDialogFragmentBinding
import documents2.DownloadFileDialogArgs
import app.android.AndroidCompat.registerPrivateReceiver as registerReceiverCompat

class DownloadFileDialog : DialogFragment() {

    private val args by navArgs<DownloadFileDialogArgs>()
    private lateinit var binding: DocumentsDownloadDialogFragmentBinding
    private lateinit var downloadManager: DownloadManager
    /**
     * Stays -1 until enqueue returns the real id, which the receiver compares against.
     */
    private var downloadId: Long = -1
    private lateinit var onDownloadComplete: BroadcastReceiver


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; its width is set by the window in onStart.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.documents_download_dialog_fragment,
            null,
            false,
        )
        binding.apply {
            file = args.file
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(onDownloadComplete)
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start, after the window exists: full width, height fitted to the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val order = args.file

        binding.downloadButton.setOnClickListener {
            dismiss()
        }
        downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        onDownloadComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // Completions of other downloads carry other ids and are ignored.
                if (id == downloadId) {
                    dismiss()
                }
            }
        }

        // On API 33 and up, registration goes through the compat helper; older versions register
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiverCompat(
                requireContext(),
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        } else {
            requireContext().registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }


        // Only spaces are escaped, so "my notes.pdf" becomes "my%20notes.pdf"; other characters
        // are passed as they are.
        val request = DownloadManager.Request(
            Uri.parse(
                args.file.url.replace(
                    " ",
                    "%20"
                )
            )
        )


        request.setAllowedOverRoaming(true)
        request.setVisibleInDownloadsUi(true)
        // Title and saved name are both "fileName.fileExtension", for example "notes" and "pdf"
        // give "notes.pdf".
        request.setTitle(String.format("%s.%s", order.fileName, order.fileExtension))

        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            String.format("%s.%s", order.fileName, order.fileExtension)
        )
        // The receiver is already registered by this point.
        downloadId = downloadManager.enqueue(request)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // The title feature must be requested before content is set. Because the dialog is
            // non-cancelable, back and outside taps don't close it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }
        dialog.window?.apply {
            // The window's current attributes are copied first, so only the width changes.
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = wlp
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

}
