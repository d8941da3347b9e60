/*
 * Shows a paged list of one chat thread's attachments and handles the open and download actions
 * coming from the list adapter. initData points the view model's paging source factory at the
 * thread id from the navigation args and invalidates the current data source so that a fresh list
 * loads. initViews binds the adapter to the live paged list. A download stores the URL and starts
 * the create-document launcher with the file's name and MIME type. When a URI comes back, the
 * launcher callback opens it for writing and hands it to the ActionHandler together with the
 * stored URL.
 */
package com.branelor.chat.ui.attachments

import ui.members.AttachmentListAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.createDocument
import app.ui.NavigationViewModel
import app.contracts.CreateDocumentContract
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import databinding.MessagesThreadAttachmentsFragmentBinding
import app.di.ActionHandler
import app.ui.LoadingDialogManager
import android.app.Dialog
import app.chat2.ErrorMessageHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.AttachmentsListBinding
import app.attachments.AttachmentActionListener
import attachments.AttachmentUI as Attachment
import app.chat.attachments.MessagesThreadAttachmentsFragmentArgs

class MessagesThreadAttachmentsFragment :
    Hilt_MessagesThreadAttachmentsFragment<MessagesThreadAttachmentsFragmentBinding>(), AttachmentActionListener {

    private val navArgs: MessagesThreadAttachmentsFragmentArgs by navArgs()
    val adapter = AttachmentListAdapter(this)
    private val viewModel by viewModels<MessagesThreadAttachmentsViewModel>()
    private val fileDownloader = ActionHandler()
    /**
     * Holds the URL of the latest download request because the launcher callback receives only a
     * URI. A second request made before the first returns replaces it.
     */
    private var attachmentUrl: String = ""
    val loadingDialogManager = LoadingDialogManager()
    var loadingDialog: Dialog? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. A null result is ignored.
     */
    private val fileLauncher =
        registerForActivityResult(CreateDocumentContract()) { result ->
            result?.let { fileDownloader.uploadFile(attachmentUrl, requireContext().contentResolver.openFileDescriptor(it, "w"), ErrorMessageHandler(1, this)) }
        }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getLayoutId() = R.layout.messages_thread_attachments_fragment

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MessagesThreadAttachmentsFragmentBinding =
        AttachmentsListBinding(inflater.inflate(getLayoutId(), container, false))

    override fun initData() {
        val factory = viewModel.datasourceFactory
        val threadId = navArgs.threadId
        // Only a changed thread id is written, but the data source is invalidated either way, so
        // returning to the same thread still reloads it.
        if (factory.chatThreadId != threadId) {
            factory.chatThreadId = threadId
        }
        factory.dataSource?.invalidate()
    }

    override fun initViews() {
        with(binding) {
            mRecyclerView.adapter = adapter
            mRecyclerView.addItemDecoration(DividerItemDecoration(mRecyclerView.context, DividerItemDecoration.VERTICAL))
            // Observed with the view lifecycle owner, so the observer is dropped when the view is
            // destroyed and added again on the next initViews.
            viewModel.pagedList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }

            mToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    override fun provideViewModel(): NavigationViewModel = viewModel

    /**
     * Navigates to the attachment graph with a one-item array, so position DEFAULT_POSITION (0)
     * always points at the tapped attachment.
     */
    override fun onAttachmentOpen(attachment: Attachment) {
        val navController = findNavController()
        val attachments: Collection<Attachment> = listOf(attachment)
        val bundle = Bundle()
        bundle.putParcelableArray("attachments", attachments.toTypedArray())
        bundle.putInt("position", DEFAULT_POSITION)
        navController.navigate(R.id.attachment_graph, bundle, null, null)
    }

    override fun onAttachmentDownload(attachment: Attachment) {
        attachmentUrl = attachment.url
        val fileName = attachment.name
        val mimeType = attachment.mimeType
        fileLauncher.createDocument(fileName, mimeType)
    }

    /**
     * These three callbacks do nothing on this screen.
     */
    override fun onMessageAttachmentClick(message: MessageUI, attachment: Attachment, canReport: Boolean) {}

    override fun onAttachmentPreview(attachment: Attachment) {}

    override fun onAttachmentRemove(attachment: Attachment) {}
}
