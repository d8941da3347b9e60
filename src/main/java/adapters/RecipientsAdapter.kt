package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.RecipientUI

/**
 * The class members a new thread can go to, by name; a tap picks one, as the recipient row binding's click does
 * (the members list's RecipientListAdapter, on the chat module's recipient row binding, stays out of the build: that
 * binding reaches the view model's private state and the merged binding adapters).
 */
class RecipientsAdapter(
    val viewModel: MessagesThreadViewModel
) : ListAdapter<RecipientUI, RecipientsAdapter.RecipientRow>(DIFF) {

    class RecipientRow(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecipientRow(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: RecipientRow, position: Int) {
        val recipient = getItem(position)
        holder.name.text = recipient.fullName
        holder.name.setOnClickListener { viewModel.selectRecipient(recipient) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<RecipientUI>() {
            override fun areItemsTheSame(oldItem: RecipientUI, newItem: RecipientUI) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RecipientUI, newItem: RecipientUI) = oldItem == newItem
        }
    }
}
