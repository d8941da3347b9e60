package app.main.flow

/** What the main view model tells the bottom bar's menu label: the log-in screen shows (it hides) or another screen does. */
sealed interface MenuLabelEvent

object AttachmentsViewModelHandler : MenuLabelEvent

object BadgeUpdate : MenuLabelEvent
