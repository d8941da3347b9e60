/*
 * Acts as a mapping function over settings data, with the context value picking the mode: a school
 * id becomes a LiveData lookup of that school, or a list of group options is regrouped under one
 * header option per school.
 */
package app.flow

import androidx.lifecycle.map
import app.sort.SortComparator
import app.model.SelectionOption
import com.branelor.media.settings.ui.SettingsViewModel

class GroupListMapper(
    private val viewModel: SettingsViewModel,
    private val context: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // 0 maps a school id to its school lookup; otherwise groups are listed under a header per school
        when (context) {
            0 -> {
                val schoolId = (value as Number).toLong()
                return viewModel.schools.map(SchoolNameLookup(viewModel, schoolId))
            }

            else -> {
                val groups = value as List<SelectionOption>
                val sortedMap = ArrayList<SelectionOption>()
                // If schools have not loaded yet, the empty list comes back and every group is
                // dropped.
                val currentSchools = viewModel.schools.value
                if (currentSchools != null) {
                    // Headers follow SortComparator(11) order, while groups keep their incoming
                    // order within each school.
                    for (school in currentSchools.sortedWith(SortComparator(11))) {
                        val match = groups.filter { it.groupId == school.id }
                        // Schools without matching groups get no header, and groups matching no
                        // school are left out.
                        if (match.isNotEmpty()) {
                            sortedMap.add(SelectionOption(school.name, school.id))
                            sortedMap.addAll(match)
                        }
                    }
                }
                return sortedMap
            }
        }
    }
}
