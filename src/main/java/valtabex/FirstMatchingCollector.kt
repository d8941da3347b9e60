/*
 * Wraps a downstream collector and forwards only the first element that matches the target answer.
 * It throws NoSuchElementException when nothing matches and ClassCastException when the value has
 * another shape.
 */
package valtabex

import kotlinx.coroutines.flow.FlowCollector
import app.question.ui.AnswerChoiceUI
import app.question.ui.QuestionChoiceUI
import app.question.ui.NewsAuthorItem

// Mode 0 emits the question of the target answer; any other mode emits the matching choice.
class FirstMatchingCollector(
    private val collector: FlowCollector<Any?>,
    private val target: AnswerChoiceUI,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Each list element must be a NewsAuthorItem, and it is matched on
                // target.questionId rather than on the answer's own id.
                collector.emit(value = (value as List<*>).first {
                    (it as NewsAuthorItem).id == target.questionId
                })
            }
            else -> {
                // Choices are matched on the answer's own id.
                collector.emit(value = (value as QuestionChoiceUI).choices.first {
                    it.id == target.id
                })
            }
        }
    }
}
