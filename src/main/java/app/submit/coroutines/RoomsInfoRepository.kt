package app.submit.coroutines

/**
 * The type the graph knows the schools' sections builder by ([SchoolSectionsBuilder] implements it): it builds each
 * school's sections once the schools are loaded.
 */
interface RoomsInfoRepository {
    suspend fun buildSections(): app.init.BaseInitializer
}
