/*
 * Holds the binding for one text-question row; the adapter sets its item directly.
 */
package app.zalvalia

import androidx.recyclerview.widget.RecyclerView
import zalvalia.binding.TextQuestionResultBindingBase

class TextQuestionResultViewHolder(
        val binding: TextQuestionResultBindingBase
    ) : RecyclerView.ViewHolder(binding.root)
