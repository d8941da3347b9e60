/*
 * Success case of a UI result, carrying a chat thread.
 */
package app.qualalix

import app.chat.thread.ChatThread

internal data class UiSuccess(val threadUI: ChatThread) : UiResult
