package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import shared.DefaultViewModel

// One factory serving two view models; the type chosen at construction decides which one is created.
class ViewModelFactory(
    private val type: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (this.type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val t = AssignmentRepositoryHolder() as T
                return t
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val t2 = DefaultViewModel() as T
                return t2
            }
        }
    }
}
