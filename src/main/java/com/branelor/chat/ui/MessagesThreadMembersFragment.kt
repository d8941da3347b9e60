package com.branelor.chat.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat2.MessagesThreadMembersFragmentArgs
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MembersToolbarBaseBinding
import ui.members.RecipientAdapter

@AndroidEntryPoint
class MessagesThreadMembersFragment :
    Hilt_MessagesThreadMembersFragment<MembersToolbarBaseBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override val layoutId: Int
        get() = R.layout.messages_thread_members_fragment

    override val viewModel: MessagesThreadMembersViewModel by viewModels()

    private val navArgs by navArgs<MessagesThreadMembersFragmentArgs>()

    override fun loadMembers() {
        viewModel.loadThreadMembers(navArgs.threadId)
    }

    override fun setupViews() {
        val adapter = RecipientAdapter()
        viewModel.membersStateView.observe(viewLifecycleOwner) {
            adapter.submitList(it.toMutableList())
        }
        binding.mRecyclerView.adapter = adapter
        binding.mToolbar.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }
}
