package app.loader

import androidx.navigation.NavOptions
import com.branelor.ruralvista.R

/**
 * The navigation options the app navigates with by default: the navigation library's default enter/exit animations.
 */
object DrawableLoader {

    fun get(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()
}
