/*
 * Pairs a list of score schedules with a separately supplied count.
 */
package athletics

class ScoreSchedules(
    val scoresSchedules: List<AthleticsScoreSchedule>,
    val count: Int
)
