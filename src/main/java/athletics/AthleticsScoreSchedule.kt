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
}
