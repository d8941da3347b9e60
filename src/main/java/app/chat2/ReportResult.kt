package app.chat2

/** The outcome of reporting a message or withdrawing a report, for the report screen and the remove-flag sheet. */
abstract class ReportResult
