package work.constraints

import app.database.queries.Trackers
import app.database.queries.WorkSpec
import androidx.work.Logger
import x2.ConstraintController

/**
 * This aggregates Constraint Controllers and can report a single signal about whether all
 * constraints have been met.
 */
class WorkConstraintsTracker(
    trackers: Trackers,
    val a: b_2?
) {
    val constraintControllers: Array<ConstraintController<out Any>> = arrayOf(
        x2.a_2(trackers.C as y2.f_2, 0),
        x2.a_2(trackers.D as y2.a_2),
        x2.a_2(trackers.F as y2.f_2, 4),
        x2.a_2(trackers.E as y2.f_2, 2),
        x2.a_2(trackers.E as y2.f_2, 3),
        x2.d_2(trackers.E as y2.f_2),
        x2.c_2(trackers.E as y2.f_2)
    )
    val lock = Any()

    /**
     * Returns whether no controller currently constrains the work spec with the given id.
     */
    fun a(workSpecId: String): Boolean {
        synchronized(lock) {
            val hasControllerBlocking =
                constraintControllers.firstOrNull { controller ->
                    controller.currentValue != null &&
                        controller.isConstrained(controller.currentValue!!) &&
                        controller.c.contains(workSpecId)
                }
            if (hasControllerBlocking != null) {
                Logger.d().a(
                    WorkConstraintsTrackerLog.TAG,
                    "Work ${workSpecId} constrained by ${hasControllerBlocking::class.java.simpleName}"
                )
            }
            return hasControllerBlocking == null
        }
    }

    /**
     * Passes the given work specs that are not constrained to the listener.
     */
    fun b(workSpecs: ArrayList<WorkSpec>) {
        synchronized(lock) {
            val eligibleWorkSpecs: MutableList<WorkSpec> = ArrayList()
            for (workSpec in workSpecs) {
                if (a(workSpec.id)) {
                    eligibleWorkSpecs.add(workSpec)
                }
            }
            for (workSpec in eligibleWorkSpecs) {
                Logger.d().a(WorkConstraintsTrackerLog.TAG, "Constraints met for $workSpec")
            }
            a?.onAllConstraintsMet(eligibleWorkSpecs)
        }
    }

    fun c(workSpecs: Collection<WorkSpec?>) {
        synchronized(lock) {
            // Remove references to all controllers before adding any work specs back in.
            for (controller in constraintControllers) {
                if (controller.e != null) {
                    controller.e = null
                    controller.d(null, controller.currentValue)
                }
            }

            // Update WorkSpecs
            for (controller in constraintControllers) {
                controller.replace(workSpecs)
            }

            // Once all workSpecs have been updated, allow listening activities to begin.
            for (controller in constraintControllers) {
                if (controller.e != this) {
                    controller.e = this
                    controller.d(this, controller.currentValue)
                }
            }
        }
    }

    /**
     * Clears the work specs of every controller that has any and passes the controller to its
     * tracker.
     */
    fun reset() {
        synchronized(lock) {
            for (controller in constraintControllers) {
                val tracked = controller.b
                if (tracked.isNotEmpty()) {
                    tracked.clear()
                    controller.tracker.b(controller)
                }
            }
        }
    }
}
