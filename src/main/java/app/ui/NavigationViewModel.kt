package app.ui

import androidx.lifecycle.ViewModel
import o1.k0_2
import wr.l0_2
import yl.a_2

/**
 *  Base view model that sends [ClassesContinuation] navigation events through [events].
 */
abstract class NavigationViewModel : ViewModel() {

    val events = a_2.b<ClassesContinuation>()

    fun navigate(direction: k0_2) {
        l0_2.x(
            com.bumptech.glide.c_2.x(this)) {
            events.a(
                NavigateToAction(
                    directions = direction
                )
            )
        }
    }

    fun requestGroups(){
        l0_2.x(
            com.bumptech.glide.c_2.x(this)) {
            events.a(RequestGroupsAction)
        }
    }
}
