/*
 * Moderation details of a flagged message; reportedBy may be null.
 */
package app.chat.model2

data class FlagDetailsEntity(
    val status: String,
    val messageFlagId: String,
    val resolvedAt: String,
    val resolutionType: String,
    val reportedBy: ReporterEntity?

)
