package valtabex

import androidx.recyclerview.widget.RecyclerView
import app.submit.binding.SubmitEditBinding

/**
 * ViewHolder that will be used in the QuestionAdapter
 * @param adapter The adapter that manages feed items.
 * @param binding The underlying view binder.
 */
class ShortAnswerViewHolder(
    val adapter: QuestionAdapter,
    val binding: SubmitEditBinding,
) : RecyclerView.ViewHolder(binding.root)
