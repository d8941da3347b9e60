/*
 * Exposes either an activity's default ViewModelProvider.Factory or its ViewModelStore through a
 * no-argument function. The index picks which one, and the value is read from the activity each
 * time the function is invoked.
 */
package app.main.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelDelegate(private val activity: ComponentActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Indices 0, 2 and 4 yield the factory; 1, 3, 5 and above, and any negative index, yield
        // the store.
        return when (index) {
            0 -> defaultFactory
            1 -> viewModelStore
            2 -> defaultFactory
            3 -> viewModelStore
            4 -> defaultFactory
            else -> viewModelStore
        }
    }

    /**
     * Every branch reads the same activity factory.
     */
    val defaultFactory: ViewModelProvider.Factory
        get() = when (index) {
            0 -> activity.defaultViewModelProviderFactory
            2 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelProviderFactory
        }

    /**
     * Every branch reads the same activity store.
     */
    val viewModelStore: ViewModelStore
        get() = when (index) {
            1 -> activity.viewModelStore
            3 -> activity.viewModelStore
            else -> activity.viewModelStore
        }
}
