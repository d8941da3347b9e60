/*
 * Keeps a flagged-message binding public as a RecyclerView item holder.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlaggedMessageBaseBinding

class ParticipantViewHolder(val binding: FlaggedMessageBaseBinding) :
    RecyclerView.ViewHolder(binding.root)
