/*
 * Wraps the text binding shown as the dropdown's header row.
 */
package app.ui.mapping

import app.submit.binding.SubmitTextBinding
import app.ui.BindingLifecycleHolder

class HeaderViewHolder(binding: SubmitTextBinding) : BindingLifecycleHolder(binding)
