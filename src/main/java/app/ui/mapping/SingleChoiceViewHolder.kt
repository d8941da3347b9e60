/*
 * Holder for single-select choice rows; ChoicesAdapter also observes choice state with it.
 */
package app.ui.mapping

import app.list.LifecycleViewHolder
import app.submit.binding.SubmitAssessmentBinding

class SingleChoiceViewHolder(val singleChoiceBinding: SubmitAssessmentBinding) : LifecycleViewHolder(singleChoiceBinding)
