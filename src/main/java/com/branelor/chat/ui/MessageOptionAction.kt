package com.branelor.chat.ui

/** What the user picked in a message's options ([MessageOptionsBottomSheetDialog]). */
enum class MessageOptionAction {
    SHOW_DETAILS,
    TRANSLATE_TEXT,
    SHOW_ORIGINAL,
    ASK_REPORT_MESSAGE,
    ALREADY_REPORTED_MESSAGE,
    MANAGE_FLAG
}
