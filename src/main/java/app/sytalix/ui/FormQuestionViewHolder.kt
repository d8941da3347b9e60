/*
 * Holds a checkbox item binding together with the options adapter that owns it.
 */
package app.sytalix.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding3.CheckboxItemBinding

class FormQuestionViewHolder(
    val adapter: CheckboxOptionsAdapter,
    val binding: CheckboxItemBinding
) : RecyclerView.ViewHolder(binding.root)
