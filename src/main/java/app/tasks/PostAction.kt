package app.tasks

import android.widget.TextView
import athletics.AthleticsScoreSchedule

/**
 * Work a list item posts to its view, to run once the view is laid out. [kind] 15: a game's "home vs away" title that
 * does not fit on one line is put on three (home team, "vs", away team).
 */
class PostAction(val kind: Int, val view: TextView, val item: Any) : Runnable {

    override fun run() {
        val score = item as AthleticsScoreSchedule
        if (view.lineCount > 1) {
            view.text = String.format("%s\nvs\n%s", score.homeTeam, score.awayTeam)
        }
    }
}
