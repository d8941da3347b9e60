package chatui

import app.chat2.ReportResult
import app.chat2.ResetState

/** The report outcome once the thread screen has told the user: the report state goes back to its reset value. */
@JvmField
val FlagHandled: ReportResult = ResetState.instance
