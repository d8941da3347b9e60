package work.constraints

import r2.t_2

object d_2 {
    val a = t_2.tagWithPrefix("WorkConstraintsTracker")
}
