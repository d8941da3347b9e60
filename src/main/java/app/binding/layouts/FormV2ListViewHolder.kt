/*
 * Holds a form row's binding so the adapter can set its handler.
 */
package app.binding.layouts

import androidx.recyclerview.widget.RecyclerView
import app.sytalix.binding.FormsItemBinding

class FormV2ListViewHolder(val binding: FormsItemBinding) :
    RecyclerView.ViewHolder(binding.root)
