/*
 * Keeps the participant details binding public for ParticipantAdapter.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MessageThreadDetailsBinding

class ReceiptViewHolder(val binding: MessageThreadDetailsBinding) :
    RecyclerView.ViewHolder(binding.root)
