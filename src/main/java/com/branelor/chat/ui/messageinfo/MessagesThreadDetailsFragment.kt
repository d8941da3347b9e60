/*
 * Shows one message's details: its text, or its first attachment's name when it has attachments,
 * plus two member lists the view model loads for that message. Members who have seen the message
 * fill the primary list, and those who have not fill the secondary list. Loading starts in
 * setupViews before the observers attach, and because LiveData replays its latest value, nothing
 * set earlier is lost.
 */
package com.branelor.chat.ui.messageinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.MessageDetailsBinding
import androidx.navigation.fragment.navArgs
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMessageDetailsBinding
import ui.members.ParticipantAdapter
import app.chat.threaddetails.MessagesThreadDetailsFragmentArgs
import app.ui.NavigationViewModel

@AndroidEntryPoint
class MessagesThreadDetailsFragment :
    Hilt_MessagesThreadDetailsFragment<FragmentMessageDetailsBinding>() {

    private val viewModel: MessagesThreadDetailsViewModel by viewModels()

    private val args: MessagesThreadDetailsFragmentArgs by navArgs()

    private lateinit var adapter: ParticipantAdapter
    private lateinit var adapter2: ParticipantAdapter

    override fun getLayoutId(): Int = R.layout.fragment_message_details

    /**
     * Inflates the layout named by getLayoutId and wraps the root view in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageDetailsBinding =
        MessageDetailsBinding(inflater.inflate(getLayoutId(), container, false))

    override fun bindData() {
        binding.viewModel = viewModel
        binding.item = args.item
    }

    override fun setupViews() {
        // This call also sets thread, so the thread observer below receives this same message.
        viewModel.loadMessageDetails(args.item)
        binding.messageText.text =
            if (args.item.messageAttachments.isEmpty()) args.item.content else
                args.item.messageAttachments.first().name
        binding.titleView.announceForAccessibility(getString(R.string.title_messages_list_fragment))
        // Both adapters share the view model and differ only in the flag passed.
        adapter = ParticipantAdapter(viewModel, true)
        adapter2 = ParticipantAdapter(viewModel, false)
        binding.apply {
            primaryRecyclerView.adapter = adapter
            secondaryRecyclerView.adapter = adapter2
        }

        viewModel.thread.observe(viewLifecycleOwner) {
            fillChatThreadOnView(it)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.messages.observe(viewLifecycleOwner) {
            adapter2.submitList(it)
        }
    }

    override fun getBaseViewModel(): NavigationViewModel {
        return viewModel
    }

    private fun fillChatThreadOnView(messageUi: MessageUI?) {
    }
}
