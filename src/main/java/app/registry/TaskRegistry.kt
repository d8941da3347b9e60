package app.registry

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs registered tasks on its [executor] (Firebase messaging's auto-init check waits on it). */
open class TaskRegistry(val executor: Executor = Executors.newSingleThreadExecutor()) {
    fun register(executor: Executor, task: Runnable) {
        executor.execute(task)
    }
}
