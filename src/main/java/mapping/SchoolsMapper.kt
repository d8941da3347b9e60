package mapping

import app.school.model.School

/** The user's own schools of a schools list: the ones marked favourite (the schools menu's "my schools"). */
class SchoolsMapper : (List<School>) -> List<School> {

    override fun invoke(schools: List<School>): List<School> = schools.filter { it.isFavourite }

    companion object {
        @JvmField
        val INSTANCE = SchoolsMapper()
    }
}
