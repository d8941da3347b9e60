/*
 * Holds a long text answer and binds the question and the total question count into its layout.
 * While its answer field has focus, the holder stops the enclosing list from intercepting that
 * field's touch gestures.
 */
package valtabex

import androidx.recyclerview.widget.RecyclerView
import app.submit.binding.SubmitQuestionEditBinding
import app.question.ui.QuestionTextUI
import android.view.MotionEvent

class LongAnswerViewHolder(private val adapter: QuestionAdapter, val binding: SubmitQuestionEditBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    init {
        binding.answerLayout.editText?.setOnTouchListener { v, event ->
            // while the answer is typed, the list doesn't take its scroll gestures (the shrinker's TouchParentInterceptor kind 4)
            if (v.hasFocus()) {
                var parent = v.parent
                while (parent !is RecyclerView) parent = parent.parent
                // Interception stays blocked while the gesture lasts and is released on ACTION_UP;
                // returning false leaves the touch for the field to handle.
                parent.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
            }
            false
        }
    }
    fun bind(item: QuestionTextUI) {
        binding.headerBinding.item = item
        binding.headerBinding.totalQuestions = adapter.itemCount
        binding.item = item
    }
}
