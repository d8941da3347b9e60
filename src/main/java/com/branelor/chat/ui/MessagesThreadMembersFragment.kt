/*
 * Shows the members of one chat thread in a list under a toolbar whose navigation button goes
 * back. The thread id comes from the navigation arguments. loadMembers asks the fragment-scoped
 * view model to fetch that thread's members, and setupViews pushes every list the view model
 * publishes into a RecipientAdapter on the recycler view.
 */
package com.branelor.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat2.MessagesThreadMembersFragmentArgs
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MembersToolbarBaseBinding
import app.databinding2.MembersListBinding
import ui.members.RecipientAdapter

@AndroidEntryPoint
class MessagesThreadMembersFragment :
    Hilt_MessagesThreadMembersFragment<MembersToolbarBaseBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getLayoutId(): Int =
        R.layout.messages_thread_members_fragment

    val viewModel: MessagesThreadMembersViewModel by viewModels()

    private val navArgs by navArgs<MessagesThreadMembersFragmentArgs>()

    /**
     * Inflates with attachToParent false, so the container adds the view itself; the binding is
     * built around that root view.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MembersToolbarBaseBinding =
        MembersListBinding(inflater.inflate(getLayoutId(), container, false))

    override fun loadMembers() {
        viewModel.loadThreadMembers(navArgs.threadId)
    }

    override fun setupViews() {
        val adapter = RecipientAdapter()
        viewModel.membersStateView.observe(viewLifecycleOwner) {
            // Hands the adapter a new list on each update rather than the view model's own list
            // instance.
            adapter.submitList(it.toMutableList())
        }
        binding.mRecyclerView.adapter = adapter
        binding.mToolbar.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }
}
