package app.ui

/**
 * Event asking the screen to request the class groups.
 */
object RequestGroupsAction : ClassesContinuation() {
    override fun toString(): String = "RequestGroups"
}
