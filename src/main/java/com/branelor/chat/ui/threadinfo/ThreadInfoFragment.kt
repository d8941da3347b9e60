/*
 * Shows one chat thread's details: the thread title in the toolbar, a paged list in rvMedia, a
 * recipients list in rvRecipients, and a switch that dispatches TranslateToggled. Once the view
 * exists, the fragment asks ThreadInfoViewModel to load the thread named by the navigation
 * arguments. It then renders each state the view model emits and reacts to its one-off navigation
 * events. Saving an attachment takes two steps that share selectedUrl: onAttachmentDownload
 * records the URL and opens a create-document picker, and the picker's result hands that URL and
 * the chosen file to mediaAdapter. The binding exists only between onCreateView and onDestroyView.
 */
package com.branelor.chat.ui.threadinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.attachments.AttachmentActionListener
import app.chat.threadinfo.NavigateToAttachmentsAction
import app.chat.threadinfo.ScreenLoadedEvent
import app.chat.threadinfo.ThreadInfoFragmentArgs
import app.chat.threadinfo.ThreadInfoNavigationAction
import app.chat.threadinfo.ThreadInfoState
import app.chat.threadinfo.ThreadInfoUI
import app.chat.threadinfo.TranslateToggled
import app.chat.threadinfo.renderThreadInfo
import app.chat.threadinfo.awaitThreadInfo
import app.chat.threadinfo.navigateToAttachments
import app.chat.threadinfo.thread
import app.contracts.CreateDocumentContract
import app.databinding.FragmentThreadInfoBinding
import app.di.ActionHandler
import attachments.AttachmentUI as Attachment2
import app.ui.AppUtils
import app.ui.LoadingDialogManager
import android.app.Dialog
import app.chat2.ErrorMessageHandler
import app.ui.createDocument
import app.ui.observeWithLifecycle
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.members.AttachmentListAdapter
import ui.members.RecipientAdapter

@AndroidEntryPoint
class ThreadInfoFragment : Hilt_ThreadInfoFragment(), AttachmentActionListener {

    /**
     * Non-null only while the view exists; every binding!! below throws if it is reached after
     * onDestroyView.
     */
    internal var binding: FragmentThreadInfoBinding? = null
    val viewModel: ThreadInfoViewModel by viewModels()
    private val navArgs: ThreadInfoFragmentArgs by navArgs()
    val threadAdapter = AttachmentListAdapter(this)
    internal val attachmentAdapter = RecipientAdapter()
    private val mediaAdapter = ActionHandler()
    /**
     * Carries the chosen attachment's URL from onAttachmentDownload to the picker result; a second
     * download chosen before the first result arrives replaces it.
     */
    private var selectedUrl: String = ""
    val loadingDialogManager = LoadingDialogManager()
    var loadingDialog: Dialog? = null
    val _binding get() = binding
    private val attachmentPickerLauncher =
        registerForActivityResult(CreateDocumentContract()) { contentUri ->
            contentUri ?: return@registerForActivityResult
            // The descriptor is opened in write mode ("w") on the file the user just created.
            mediaAdapter.uploadFile(selectedUrl, requireContext().contentResolver.openFileDescriptor(contentUri, "w"), ErrorMessageHandler(2, this))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentThreadInfoBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load request goes out before any view is wired; its result reaches the screen later
        // through observeState.
        viewModel.dispatchAction(ScreenLoadedEvent(navArgs.threadId))
        setupToolbar()
        setupAttachmentRecyclerView()
        observeAttachmentsList()
        setupCharacterRecyclerView()
        observeState()
        observeActions()
        setupListeners()
    }

    private fun setupToolbar() {
        binding!!.toolbar.setNavigationOnClickListener { close() }
    }

    private fun setupAttachmentRecyclerView() {
        binding!!.rvMedia.adapter = threadAdapter
        binding!!.rvMedia.addItemDecoration(DividerItemDecoration(binding!!.rvMedia.context, DividerItemDecoration.VERTICAL))
    }

    private fun setupCharacterRecyclerView() {
        binding!!.rvRecipients.adapter = attachmentAdapter
    }

    private fun observeAttachmentsList() {
        // Each new paged list from the view model replaces the one shown in rvMedia, and
        // observation stops with the view's lifecycle.
        viewModel.pagedList.observe(viewLifecycleOwner) { threadAdapter.submitList(it) }
    }

    private fun observeState() {
        viewModel.state.observeWithLifecycle(viewLifecycleOwner) { render(it) }
    }

    private fun observeActions() {
        viewModel.events.observeWithLifecycle(viewLifecycleOwner) { handleAction(it) }
    }

    private fun setupListeners() {
        binding!!.btnSubtitle.setOnClickListener { openWardSelector() }
        // Runs in the view's lifecycle scope, so the wait is cancelled when the view is destroyed.
        binding!!.mSeeAllAttachments.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { viewModel.awaitThreadInfo() } }
        // Every change of the switch, on or off, is sent to the view model as TranslateToggled
        // with the new checked value.
        binding!!.scMute.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatchAction(TranslateToggled(isChecked))
        }
    }

    override fun onAttachmentDownload(attachment: Attachment2) {
        selectedUrl = attachment.url
        // Asks the user where to save, suggesting the attachment's name and content type; the
        // upload waits for the picker result handled above.
        attachmentPickerLauncher.createDocument(attachment.name, attachment.contentType)
    }

    override fun onMessageAttachmentClick(message: MessageUI, attachment: Attachment2, showPopup: Boolean) {
    }

    override fun onAttachmentRemove(attachment: Attachment2) {
    }

    override fun onAttachmentPreview(attachment: Attachment2) {
    }

    override fun onAttachmentOpen(attachment: Attachment2) {
        // Opens the attachment graph with a one-element array holding this attachment, so position
        // 0 points at it.
        findNavController().navigate(
            R.id.attachment_graph, bundleOf("attachments" to listOf(attachment).toTypedArray(), "position" to 0), null, null
        )
    }

    private fun openWardSelector() {
        findNavController().navigate(
            ThreadInfoFragmentDirections.threadInfoFragmentToWardSelectorFragment()
        )
    }

    private fun close() {
        findNavController().navigateUp()
    }

    private fun render(state: ThreadInfoState) {
        // renderThreadInfo runs on every state, but the toolbar title is set only when the state
        // carries a thread, so a null thread leaves the previous title in place.
        renderThreadInfo(state)
        state.thread?.let(::bindChatThreadUI)
    }

    private fun handleAction(action: ThreadInfoNavigationAction) {
        when (action) {
            is ThreadInfoNavigationAction.AttachmentSaved ->
                Snackbar.make(binding!!.root, R.string.snack_download_success, Snackbar.LENGTH_SHORT).show()
            NavigateToAttachmentsAction -> navigateToAttachments(action)
        }
    }

    private fun bindChatThreadUI(chat: ThreadInfoUI) {
        binding!!.toolbar.title = chat.title
    }
}
