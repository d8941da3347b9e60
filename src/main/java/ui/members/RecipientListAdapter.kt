/*
 * Shows a thread's recipients in a non-paged list, diffing each newly submitted list. Each row
 * binding is built around the inflated recipient_list_item view and given the thread view model.
 * Binding writes a role subtitle, and guardian rows also get their wards, taken from a
 * comma-separated string and cut to two names plus a count.
 */
package ui.members

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.databinding2.RecipientItemBindingImpl
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecipientAvatarBinding
import app.main.menu.MultiItemDiffCallback
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.ruralvista.R

class RecipientListAdapter(
    private val viewModel: MessagesThreadViewModel,
) :
    ListAdapter<RecipientUI, RecipientViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val recipientHolder = holder

        // ListAdapter items are never placeholders, so the item is used without a null check.
        val recipient: RecipientUI = getItem(position)
        val binding = recipientHolder.binding
        binding.recipient = recipient
        // recipient is a plain field, not a binding variable: the row is rebound for its new member
        binding.invalidateAll()
        // Inside this branch the role is always the guardian one, so the inner when always yields
        // the guardian label.
        if (recipient.role == R.string.guardian_type) {
            recipientHolder.binding.subtitleText.text = buildString {
                append(
                    when (recipient.role) {
                        R.string.staff_type -> recipientHolder.staffTypeLabel
                        R.string.guardian_type -> recipientHolder.guardianTypeLabel
                        else -> recipientHolder.studentTypeLabel
                    }
                )
                append(" ")
                val wardsPrefix = recipientHolder.itemView.resources.getString(
                    R.string.wards_of
                )
                append(wardsPrefix)
                // The pieces are not trimmed, so "Ann,Ben,Cal" becomes "Ann, Ben, +1", while "Ann,
                // Ben" keeps the leading space of "Ben".
                val wards = recipient.wards.split(",")
                // Only the first two wards are listed, the rest is shown as a count
                val wardsList = if (wards.size > 2) {
                    buildList {
                        addAll(wards.subList(0, 2))
                        add("+${wards.size - 2}")
                    }
                } else {
                    wards
                }
                append(" ")
                append(wardsList.joinToString())
            }
        } else {
            // Any role that is neither staff nor guardian is labelled as a student.
            recipientHolder.binding.subtitleText.text = when (recipient.role) {
                R.string.staff_type -> recipientHolder.staffTypeLabel
                R.string.guardian_type -> recipientHolder.guardianTypeLabel
                else -> recipientHolder.studentTypeLabel
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RecipientAvatarBinding =
            RecipientItemBindingImpl(
                layoutInflater.inflate(R.layout.recipient_list_item, parent, false)
            )

        // The view model is set once per holder, and the bound rows read it from then on.
        binding.viewModel = viewModel

        return RecipientViewHolder(binding)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = MultiItemDiffCallback(10) as DiffUtil.ItemCallback<RecipientUI>
    }
}
