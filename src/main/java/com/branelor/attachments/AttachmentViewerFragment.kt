/*
 * Shows one attachment from the "attachments" argument array in a web view and lets the user step
 * through the rest. initViews seeds AttachmentViewViewModel from the arguments, then binds that
 * model and a web view client to the layout, and the toolbar's navigation button pops the back
 * stack.
 */
package com.branelor.attachments

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.branelor.ruralvista.R
import app.attachments.binding.AttachmentViewBinding
import attachments.AttachmentUI as Attachment2
import app.attachments3.AttachmentWebViewClient

class AttachmentViewerFragment :
    Hilt_AttachmentViewerFragment<AttachmentViewBinding>() {

    companion object {
        const val initialPosition = 0
    }

    override fun getLayoutId() = R.layout.attachment_viewer_fragment

    val attachmentViewModel: AttachmentViewViewModel by viewModels()

    override fun getViewModel() = attachmentViewModel

    override fun onDestroyView() {
        binding.webView.clearHistory()
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun initViews() {

        with(attachmentViewModel) {

            val attachmentsList =
                (requireArguments().getParcelableArray("attachments") as Array<Attachment2>?)?.toList()
                    ?: emptyList()
            val position = requireArguments().getInt("position")

            // Set directly with value, so it is current at once, while the list and flags below
            // use postValue and reach observers on a later main-thread pass.
            currentAttachment.value = attachmentsList[position]

            attachments.postValue(attachmentsList)

            // With one attachment both flags stay unset; for position 0 of 3, hasNext is true and
            // hasPrevious false.
            if (attachmentsList.size > 1) {
                hasNext.postValue(position < attachmentsList.size - 1)
                hasPrevious.postValue(position > 0)
            }

            with(binding) {

                webViewClient = AttachmentWebViewClient(0, this@AttachmentViewerFragment)

                setViewModel(this@AttachmentViewerFragment.attachmentViewModel)
            }
        }
    }

    override fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
