package app.ui

import androidx.databinding.h_2
import androidx.databinding.l_2
import androidx.databinding.q_2

abstract class ObservableViewModel : NavigationViewModel(), h_2 {

    private val callbackRegistry by lazy { l_2() }

    override fun b(callback: q_2) {
        callbackRegistry.f(callback)
    }

    override fun c(callback: q_2) {
        callbackRegistry.a(callback)
    }
}
