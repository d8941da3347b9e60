package com.branelor.app.main.activity

import app.chat.usecase.Action

/**
 * What the main screen asks its view model to do: reload what it shows, log out of the classroom side, or close
 * the message it shows; the login screen or another screen shows (the bottom bar hides on the login screen).
 */
enum class MainActivityAction : Action {
    Refresh,
    Logout,
    Dismiss,
    LOGIN_SCREEN,
    OTHER_SCREEN,
}
