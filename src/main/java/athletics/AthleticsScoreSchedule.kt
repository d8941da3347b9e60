package athletics

import app.observer.ListItem

data class AthleticsScoreSchedule(
    val id: Long?,
    val awayScore: String?,
    val awayTeam: String?,
    val homeScore: String?,
    val homeTeam: String?,
    val title: String?,
    val address: String?,
    val formattedDate: String?,
    val day: String?,
    val month: String?,
    val year: String?,
    val time: String?,
    val latitude: String?,
    val longitude: String?,
    val isVersus: Boolean,
    val multiLine: Boolean,
    val scoreLines: List<AthleticsScoreLine>
) : ListItem {
    override val itemId: Long
        get() = id ?: 0

    /** The card is open (its actions shown). */
    var expanded = false

    val location: String?
        get() = address

    /** A game between two teams (not a plain event). */
    val hasOpponents: Boolean
        get() = isVersus

    /** Not played yet: no score has been entered. */
    val isUpcoming: Boolean
        get() = homeScore.isNullOrEmpty() && awayScore.isNullOrEmpty()
}
