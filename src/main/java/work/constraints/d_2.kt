package work.constraints

import androidx.work.Logger

object d_2 {
    val a = Logger.tagWithPrefix("WorkConstraintsTracker")
}
