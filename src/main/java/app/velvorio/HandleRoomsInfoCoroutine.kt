package app.velvorio

import app.rooms.RoomsUser
import com.branelor.classsectionmenu.VelvoRioFragment

/** The rooms menu's head shows the signed-in rooms user (the rooms info's user) through [bindProfile]. */
class HandleRoomsInfoCoroutine(private val fragment: VelvoRioFragment) : suspend (RoomsUser) -> Unit {

    override suspend fun invoke(value: RoomsUser) = bindProfile(value, fragment)
}
