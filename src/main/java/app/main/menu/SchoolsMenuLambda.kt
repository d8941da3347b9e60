package app.main.menu

import androidx.lifecycle.t1_2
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
            0 -> t1_2.b(viewModel.schools, SchoolsMapper.INSTANCE)
            // Called with the list of schools to display
            else -> {
                viewModel.displayedSchools.i(value as List<*>)
                Unit
            }
        }
    }
}
