/*
 * Keeps a floating-button binding public as a RecyclerView item holder.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FloatingButtonBinding

class ItemViewHolder(val binding: FloatingButtonBinding) :
    RecyclerView.ViewHolder(binding.root)
