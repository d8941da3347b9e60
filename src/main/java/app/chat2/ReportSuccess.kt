/*
 * A successful report result carrying the reported message's id.
 */
package app.chat2

class ReportSuccess(val messageId: String) : ReportResult()
