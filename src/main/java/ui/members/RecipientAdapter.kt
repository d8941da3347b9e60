/*
 * Shows message recipients in a ListAdapter, with each row a MemberViewHolder. A recipient's role
 * holds a string resource id, which is compared against R.string ids. descriptionTextFor turns
 * that id into the label the holder preloaded. For guardians, the row's name text is followed by
 * the wards-of text and a ward list that wardNamesToList shortens.
 */
package ui.members

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding2.ParticipantRoleBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecipientItemBaseBinding
import app.main.menu.MultiItemDiffCallback
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.ruralvista.R

class RecipientAdapter :
    ListAdapter<RecipientUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recipient: RecipientUI = getItem(position)
        (holder as MemberViewHolder).binding.apply {
            this.recipient = recipient
        }
        // Only recipients whose role equals the guardian resource id get the ward list appended.
        if (recipient.role == R.string.guardian_type) {
            holder.binding.mName.text =
                "${descriptionTextFor(
                    role = recipient.role,
                    staffType = holder.staffType,
                    guardianType = holder.guardianType,
                    studentType = holder.studentType
                )} ${holder.itemView.resources.getString(R.string.wards_of)} ${
                    wardNamesToList(
                        wardNames = recipient.wards
                    )
                }"
        } else {
            // For every other role the name text is only the role label.
            holder.binding.mName.text =
                "${descriptionTextFor(
                    role = recipient.role,
                    staffType = holder.staffType,
                    guardianType = holder.guardianType,
                    studentType = holder.studentType
                )}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecipientItemBaseBinding = ParticipantRoleBinding.inflate(
            LayoutInflater.from(parent.context),
            R.layout.members_list_item,
            parent,
            false
        )
        return MemberViewHolder(binding)
    }

    companion object {

        /**
         * The cast to ItemCallback<RecipientUI> is unchecked.
         */
        private val DIFF_CALLBACK = MultiItemDiffCallback(7) as DiffUtil.ItemCallback<RecipientUI>
    }
}

/**
 * Any role that is not the staff or guardian id, including an unknown id, maps to the student
 * label.
 */
private fun descriptionTextFor(
    role: Int,
    staffType: String,
    guardianType: String,
    studentType: String
): String = when (role) {
    R.string.staff_type -> staffType
    R.string.guardian_type -> guardianType
    else -> studentType
}

// Lists the first two wards and, if there are more, how many were left out.
private fun wardNamesToList(wardNames: String): String {
    // Splitting "A,B,C,D" gives four entries, so the result is "A, B, +2", because joinToString
    // separates with ", ". Spaces in the input are kept, and an empty string splits into one empty
    // entry and returns "".
    val wards = wardNames.split(",")
    return if (wards.size > 2) {
        val shown = wards.subList(0, 2).toMutableList()
        shown.add("+" + (wards.size - 2))
        shown.joinToString()
    } else {
        wards.joinToString()
    }
}
