package com.branelor.chat.ui

import app.chat.model.FlagMessageForm
import app.databinding2.ReportMessageBaseBinding

// The names ReportMessageFragment gives the views of its binding and the report it fills in.

val ReportMessageBaseBinding.reasonLabel get() = mReasonLabel

val ReportMessageBaseBinding.reasonGroup get() = mEventTypeGroup

val ReportMessageBaseBinding.etReport get() = mReportEditText

val ReportMessageBaseBinding.submitButton get() = mSubmitButton

val ReportMessageBaseBinding.toolbar get() = mToolbar

val ReportMessageBaseBinding.charCount get() = mCharacterCount

/** The reported message's id. */
var FlagMessageForm.formId: String
    get() = id
    set(value) {
        id = value
    }
