package app.ui

/**
 * Event asking the screen to go back up (the handler navigates up; the auth flows know it as NavigateUpAction).
 */
object RequestGroupsAction : ClassesContinuation() {
    override fun toString(): String = "RequestGroups"
}
