/*
 * Shows the held class's name as the dropdown title, using the select_class string when the name
 * is empty, then calls updateClassSelection(false) on the fragment.
 */
package app.velvorio

import model.AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import app.core.OnceValueHolder

class UpdateTitleCoroutine(private val fragment: VelvoRioFragment) : suspend (OnceValueHolder<AssignmentDetails>) -> Unit {

    override suspend fun invoke(value: OnceValueHolder<AssignmentDetails>) {
        fragment.binding.tvVelvoRioSelectClassDropdownTitle.text = value.peekContent().name.ifEmpty {
            fragment.getString(R.string.select_class)
        }
        fragment.updateClassSelection(false)
    }
}
