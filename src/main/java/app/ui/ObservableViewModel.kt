/*
 * Adds data binding's Observable to NavigationViewModel by keeping registered property-change
 * callbacks in a PropertyChangeRegistry.
 */
package app.ui

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class ObservableViewModel : NavigationViewModel(), Observable {

    /**
     * Lazy, so no registry is created until the first add or remove call.
     */
    private val callbackRegistry by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }
}
