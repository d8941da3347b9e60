package app.chat.threadinfo

/** What the thread info screen's view model tells the screen to do once. */
interface ThreadInfoNavigationAction {

    /** An attachment was saved into the document the user picked. */
    object AttachmentSaved : ThreadInfoNavigationAction
}

/** The thread info screen's navigation events, under the name its navigation step takes them. */
typealias NavigationEvent = ThreadInfoNavigationAction

/** Open the thread's attachments. */
object NavigateToAttachmentsAction : ThreadInfoNavigationAction

/** Leave the thread info screen. */
object NavigateBackAction : ThreadInfoEvent

/** The thread info screen's view model base: its one-off events are [ThreadInfoNavigationAction]s. */
typealias ThreadInfoBaseViewModel<State, Action> = app.ui.StateEventViewModel<State, Action, ThreadInfoNavigationAction>
