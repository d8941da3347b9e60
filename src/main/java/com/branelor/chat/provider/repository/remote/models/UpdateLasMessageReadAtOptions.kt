/*
 * Two-way choice between updating and ignoring the last-message read-at time; @Keep retains the
 * constant names.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

@Keep
enum class UpdateLasMessageReadAtOptions {
    UPDATE_LAST_MESSAGE_READ_AT,
    IGNORE_LAST_MESSAGE_READ_AT
}
