/*
 * Supplies a ComponentActivity's default view-model creation extras through a no-argument
 * function, so they are read from the activity only when the function is called.
 */
package app.main.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasDelegate(private val activity: ComponentActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index % 2) {
            0 -> creationExtras
            else -> creationExtras
        }
    }

    /**
     * Every index, including negative or large values, reads
     * activity.defaultViewModelCreationExtras again on each access.
     */
    val creationExtras: CreationExtras
        get() = when (index) {
            0 -> activity.defaultViewModelCreationExtras
            1 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }

}
