/*
 * Holds the WorkManager logger tag used when tracking work constraints.
 */
package work.constraints

import androidx.work.Logger

object WorkConstraintsTrackerLog {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
}
