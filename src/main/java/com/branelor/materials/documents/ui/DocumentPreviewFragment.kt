/*
 * Previews one document taken from the navigation args. Audio and video play in the VideoView
 * under a MediaController, while every other type loads in the WebView through
 * DocumentPreviewWebViewClient. The view model's one-shot events and its wrapped view state are
 * both observed against the view lifecycle. The toolbar's navigation button and its more item get
 * their own listeners, and selectedDocument holds the document that DocumentActionHandler's
 * actions apply to. When the fragment is destroyed, it unregisters any download receiver that
 * downloadFileManager still holds.
 */
package com.branelor.materials.documents.ui

import android.net.Uri
import android.view.View
import android.widget.MediaController
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.NavigationViewModel
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.documents.databinding.DocumentPreviewBinding
import documents2.DocumentPreviewFragmentArgs
import documents2.DocumentPreviewHandler
import documents2.DocumentPreviewWebViewClient
import documents.MediaPreviewWebViewClient
import app.android.DocumentType
import app.android.DownloadEnqueuer
import app.core.EventObserver
import app.chat2.MenuClickListener
import documents2.DocumentActionHandler
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import navigation.NavigationClickListener

@AndroidEntryPoint
class DocumentPreviewFragment :
    Hilt_DocumentPreviewFragment<DocumentPreviewBinding>() {

    val args: DocumentPreviewFragmentArgs by navArgs()

    val viewModel: DocumentPreviewViewModel by viewModels()

    override fun getLayoutResId() = R.layout.document_preview_fragment

    override fun bindViewModel() {
        binding.viewModel = viewModel
        // The events channel becomes a flow collected only while the view lifecycle allows it, and
        // each event is handled once.
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
        binding.options = args.document
        // A null MIME type becomes UNDEFINED's string, so both matches checks below always receive
        // a value.
        val documentType = args.document.mimeType ?: DocumentType.UNDEFINED.toString()
        // For media, the web view and its progress bar are hidden and the document URL plays in
        // the VideoView instead.
        if (DocumentType.VIDEO matches documentType || DocumentType.AUDIO matches documentType) {
            binding.webViewClient = MediaPreviewWebViewClient()
            binding.webView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.videoView.setVideoURI(Uri.parse(args.document.url))
            // The controller is anchored to the video view and drives it, which gives the user
            // play, pause and seek controls.
            MediaController(context).apply {
                setAnchorView(binding.videoView)
                setMediaPlayer(binding.videoView)
                binding.videoView.setMediaController(this)
            }
            binding.videoView.showContextMenu()
            // Calling start() before the video is prepared makes VideoView begin playback as soon
            // as preparation ends.
            binding.videoView.start()
        } else {
            // For any other type, the video view is hidden and DocumentPreviewWebViewClient, which
            // receives the binding, drives the web view.
            binding.videoView.visibility = View.GONE
            binding.webViewClient = DocumentPreviewWebViewClient(this, binding)
        }
        binding.apply {
            toolbar.setNavigationOnClickListener(NavigationClickListener(22, this@DocumentPreviewFragment))
            toolbar.menu.apply {
                findItem(R.id.menu_more)
                    .setOnMenuItemClickListener(MenuClickListener(this@DocumentPreviewFragment, 1))
            }
            // The view model's state arrives wrapped in OnceValueHolder, and EventObserver passes
            // it on to DocumentPreviewHandler.
            viewModel.viewStateFlow.observe(
                viewLifecycleOwner,
                EventObserver(DocumentPreviewHandler(this@DocumentPreviewFragment))
            )
        }
    }

    override fun getViewModel(): NavigationViewModel = viewModel

    /**
     * This must be assigned before onDestroy runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadFileManager: DownloadEnqueuer

    /**
     * This backs selectedDocument, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentOptions: DocumentOptions

    /** The document an action from the more menu is for ([documentOptions]). */
    var selectedDocument: DocumentOptions
        get() = documentOptions
        set(value) {
            documentOptions = value
        }

    /**
     * This is built when the fragment is constructed, before any view exists.
     */
    val moreMenuListener = DocumentActionHandler(this)

    override fun onDestroy() {
        super.onDestroy()
        val activity = requireActivity()
        // Clearing the field after unregistering stops a later pass from unregistering the same
        // receiver again, which Android rejects with IllegalArgumentException.
        downloadFileManager.receiver?.let { activity.unregisterReceiver(it) }
        downloadFileManager.receiver = null
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
