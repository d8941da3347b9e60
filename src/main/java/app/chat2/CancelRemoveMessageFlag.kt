package app.chat2

/** The remove-flag sheet left with back: the report's withdrawal given up (DialogKeyListener's flag case). */
object CancelRemoveMessageFlag : ReportResult()
