/*
 * Holder for answer-choice rows of every question type except single-select.
 */
package app.ui.mapping

import app.list.LifecycleViewHolder
import app.submit.binding.SubmitQuestionBinding

class MultiChoiceViewHolder(val multiChoiceBinding: SubmitQuestionBinding) : LifecycleViewHolder(multiChoiceBinding)
