package app.ui

import app.core.isPositive
import app.core.orZero
import app.loader.DrawableLoader
import com.branelor.core.ui.BaseFragmentVM

suspend fun handleAction(vm: BaseFragmentVM, event: ClassesContinuation) {
    when (event) {
        is NavigateToAction -> {
            val action = com.bumptech.glide.e_2.n(vm).f()?.n(event.directions.a())?.a
            if (isPositive(orZero(action))) {
                com.bumptech.glide.e_2.n(vm).n(event.directions, DrawableLoader.get())
            } else {
                val args = arrayOf<Any?>()
                val wrappedArgs = arrayOf<Any?>(args)
                yv.c_2.a.k(null, "Action: ${event.directions.a()} not found", wrappedArgs)
            }
        }
        is RequestGroupsAction -> {
            com.bumptech.glide.e_2.n(vm).o()
        }
    }
}
