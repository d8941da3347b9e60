package app.chat2

import androidx.navigation.NavArgsLazy
import app.chat.model.FlagMessageForm
import app.databinding2.ReportMessageBaseBinding
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.ReportMessageFragment

// What the report screen's listeners read of ReportMessageFragment.

val ReportMessageFragment.viewModel: MessagesThreadViewModel
    get() = messagesViewModel

/** The report being filled in: the message and the reason picked. */
val ReportMessageFragment.reportRequest: FlagMessageForm
    get() = replyDraft

/** The screen's arguments (the message reported and its thread), read from its arguments when asked for. */
val ReportMessageFragment.argsLazy: Lazy<ReportMessageFragmentArgs>
    get() = NavArgsLazy(ReportMessageFragmentArgs::class) { requireArguments() }

/** The text the user adds to the report. */
val ReportMessageBaseBinding.reasonInput get() = mReportEditText

val FlagMessageForm.messageId: String
    get() = id

/** Why a message is reported; its name is the report's reason type. */
enum class ReportReason {
    REASON_TYPE_ILLEGAL,
    REASON_TYPE_INAPPROPRIATE,
    REASON_TYPE_BULLYING,
    REASON_TYPE_OTHER
}

typealias ReportReasonType = ReportReason
