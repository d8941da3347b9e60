/*
 * Wraps a checkbox-row binding; the dropdown adapter uses it as the observer owner.
 */
package app.ui.mapping

import app.submit.binding.SubmitCheckBoxBinding
import app.ui.BindingLifecycleHolder

class DropdownChoiceViewHolder(val dropdownChoiceBinding: SubmitCheckBoxBinding) : BindingLifecycleHolder(dropdownChoiceBinding)
