package valtabex

import androidx.recyclerview.widget.RecyclerView
import app.submit.binding.SubmitQuestionEditBinding
import app.question.ui.QuestionTextUI
import app.sytalix.ui.TouchParentInterceptor

class LongAnswerViewHolder(private val adapter: QuestionAdapter, val binding: SubmitQuestionEditBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    init {
        binding.answerLayout.editText?.setOnTouchListener(TouchParentInterceptor(4))
    }
    fun bind(item: QuestionTextUI) {
        binding.headerBinding.item = item
        binding.headerBinding.totalQuestions = adapter.itemCount
        binding.item = item
    }
}
