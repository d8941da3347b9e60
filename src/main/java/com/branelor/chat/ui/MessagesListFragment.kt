/*
 * Shows the messages list in a RecyclerView driven by a ChatListAdapter built on the view model,
 * and keeps the list's scroll position, subtitle and row contents in step with that view model.
 * setUpViews creates the adapter and divider, then starts collectors and observers on the view
 * lifecycle. uiState values drive the scrolls, the error messages, the discard calls and finishing
 * the activity. The remaining overrides supply the binding, attach the view model to it and start
 * the initial load.
 */
package com.branelor.chat.ui

import ui.members.ChatListAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MessagesListBindingBase as MessagesListFragmentBinding
import kotlinx.coroutines.launch
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat2.MessagesListLifecycleJob
import app.chat2.SetSubtitleCoroutine
import app.chat2.messagesListStartCollector
import kotlinx.coroutines.flow.collectLatest
import app.databinding2.MessagesListBinding
import com.branelor.core.ui.UiText
import app.ui.handleAction

@AndroidEntryPoint
class MessagesListFragment : Hilt_MessagesListFragment<MessagesListFragmentBinding>() {

    /**
     * Assigned in setUpViews; the load-state, message-count and result listeners all use it, so
     * none of them may run before that assignment.
     */
    lateinit var adapter: ChatListAdapter

    val viewModel: MessagesListViewModel by viewModels()

    /**
     * When true, the next load-state callback scrolls to the top once and clears the flag, so
     * later loads keep the user's position.
     */
    var isFirstLoad = false

    override fun getLayoutId(): Int = R.layout.messages_list_fragment

    override fun getBaseViewModel() = viewModel

    override fun setUpViews() {
        binding.root.announceForAccessibility(getString(R.string.title_messages_list_fragment))
        // Each value is shown in parentheses in the action bar subtitle; for example, 12 becomes
        // "(12)".
        viewModel.threads.observeWithLifecycle(
            owner = viewLifecycleOwner,
            doOnChange = { size ->
                setActionBarSubTitle("($size)")
            }
        )

        adapter = ChatListAdapter(viewModel)
        adapter.addLoadStateListener {
            if (isFirstLoad) {
                binding.messagesList.scrollToPosition(0)
                isFirstLoad = false
            }
        }

        val linearLayoutManager = LinearLayoutManager(context)

        binding.messagesList.layoutManager = linearLayoutManager

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider is tinted before use; if the drawable cannot be loaded, the decoration keeps
        // its default.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.apply {
            DrawableCompat.setTint(
                this,
                ResourcesCompat.getColor(resources, R.color.purple30, null))
            divider.setDrawable(this)
        }
        binding.messagesList.addItemDecoration(divider)

        binding.messagesList.adapter = adapter
        // Every coroutine here runs in the view lifecycle scope, so each is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { MessagesListLifecycleJob(linearLayoutManager) }
        // The list's empty state and progress follow its load states; the class's name heads it
        viewLifecycleOwner.lifecycleScope.launch { messagesListStartCollector() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.threads.collectLatest(SetSubtitleCoroutine(this@MessagesListFragment, null) as suspend (String) -> Unit)
        }
        // A thread picked in the list opens through the view model's navigation events.
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are handled one at a time, in arrival order.
            for (event in viewModel.events) handleAction(this@MessagesListFragment, event)
        }

        binding.scrollButton.setOnClickListener { viewModel.onScrollButtonClicked() }

        viewModel.uiState.observe(
            viewLifecycleOwner,
        ) { uiState ->
            when (uiState) {
                is MessagesListUiState.ShowToast -> {
                    showError(UiText.DynamicString(uiState.message))
                }

                MessagesListUiState.Default -> {
                }

                is MessagesListUiState.ScrollDown -> {
                    // Posting defers the scroll until after pending layout, so itemCount includes
                    // new rows. itemCount - 1 is the last index, and an empty list gives -1, which
                    // skips the scroll.
                    binding.messagesList.post {
                        (adapter.itemCount - 1).let {
                            if (it < 0) return@post

                            binding.messagesList.smoothScrollToPosition(it)
                        }
                    }
                }

                is MessagesListUiState.ShowDiscardPendingMessagesDialog -> viewModel.discardPendingMessages(
                    uiState.pendingMessages
                )

                is MessagesListUiState.ShowDiscardFilesDialog -> {
                    viewModel.discardKeepingFiles(uiState.pendingFiles)
                }

                is MessagesListUiState.OnNewMessageReceived -> {
                    // New messages scroll to position 0, the opposite end from ScrollDown.
                    binding.messagesList.smoothScrollToPosition(0)
                }

                MessagesListUiState.Finish -> {
                    requireActivity().finish()
                }

                MessagesListUiState.ShowReplyRecipientError -> {
                    showError(UiText.StringResource(R.string.message_reply_recipient_error))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.startedEvent.collect {
                if (it) {
                    // A true started event jumps to the first row without animation.
                    binding.messagesList.scrollToPosition(0)
                }
            }
        }

        viewModel.messageCount.observeWithLifecycle(
            this,
            doOnChange = {
                if (it > 0) {
                    // Only row 0 is rebound, and only when the count is positive.
                    adapter.notifyItemChanged(0)
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.threads.collect {
                // On each threads update, the list stays pinned to the top only if the first row
                // is already visible; a user who has scrolled down keeps their place.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    binding.messagesList.scrollToPosition(0)
                }
            }
        }

        // A result under this key rebinds every row.
        registerResultListener("messages_list_fragment_key") { _, _ ->
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Inflates the layout without attaching it to the container and wraps the view in a
     * MessagesListBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MessagesListFragmentBinding =
        MessagesListBinding(inflater.inflate(R.layout.messages_list_fragment, container, false))

    override fun bindViewModel() {
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
    }

    override fun loadClassData() {
        // Starts the view model's initial data load.
        viewModel.loadMessagesListData()
    }
}
