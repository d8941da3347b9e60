/*
 * Wraps a label binding's root view as a RecyclerView holder without keeping the binding.
 */
package ui.members

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LabelBindingBase

class EmptyViewHolder(binding: LabelBindingBase) :
    RecyclerView.ViewHolder(binding.root)
