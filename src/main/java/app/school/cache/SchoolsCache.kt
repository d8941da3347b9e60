package app.school.cache

import app.school.model.School
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The district's schools as last loaded or stored, kept in memory for the process. */
class SchoolsCache {
    private val state = MutableStateFlow<List<School>>(emptyList())
    val schools: StateFlow<List<School>> = state
    val menu: MutableStateFlow<List<School>> get() = state

    fun getSchools(): List<School> = state.value

    fun setSchools(schools: List<School>) {
        state.value = schools
    }
}
