package com.branelor.chat.provider.domain.models

/** The report on a flagged message and how it was resolved. */
data class FlagDetails(
    val reportedBy: Reporter = Reporter(),
    val status: String = "",
    val messageFlagId: String = "",
    val resolvedAt: String = "",
    val resolutionType: String = ""
)
