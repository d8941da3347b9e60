/*
 * Finds the school whose id equals districtId and maps it to a picker item. With no match, it
 * passes an empty name and orZeroLong(null).
 */
package app.flow

import app.core.orZeroLong
import app.school.model.School
import com.branelor.media.settings.ui.SettingsViewModel

class SchoolNameLookup(
    private val viewModel: SettingsViewModel,
    private val districtId: Long,
) : (List<School>) -> Any? {

    override fun invoke(schools: List<School>): Any? {
        val districtSchool = schools.firstOrNull { it.id == districtId }
        return viewModel.schoolMapper.toPickerItem(districtSchool?.name.orEmpty(), orZeroLong(districtSchool?.id))
    }
}
