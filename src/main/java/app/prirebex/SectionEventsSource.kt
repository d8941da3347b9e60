package app.prirebex

/** Reads the days with events of the current section: [fetchSectionEvents] for the chosen filters and a year. */
interface SectionEventsSource {
    suspend fun fetchSectionEvents(filters: List<Any?>, year: Int): Any
}
