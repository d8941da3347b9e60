package app.main.menu

import androidx.lifecycle.map
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import kotlin.jvm.internal.Lambda
import mapping.SchoolsMapper

class SchoolsMenuLambda(
    val viewModel: SchoolsMenuViewModel,
    val type: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            // Called with a Boolean: builds a LiveData derived from the schools list
            0 -> viewModel.schools.map(SchoolsMapper.INSTANCE)
            // Called with the list of schools to display
            else -> {
                viewModel.displayedSchools.value = (value as List<*>).filterIsInstance<app.school.model.School>()
                Unit
            }
        }
    }
}
