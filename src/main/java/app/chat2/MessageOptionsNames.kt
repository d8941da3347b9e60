package app.chat2

import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.models.FlagDetailsUI

// What MessageOptionsClickListener reads of the options sheet and of a message's report.

/** Hands the option picked to the sheet's listener. */
val MessageOptionsBottomSheetDialog.onOptionSelected: (Any) -> Unit
    get() = { option -> listener?.invoke(option) }

val FlagDetailsUI.isResolved: Boolean
    get() = isResolved()
