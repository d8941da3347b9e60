package app.school.usecase

import app.school.model.FeedType
import app.school.model.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The section of the current school the user is looking at: one of the school's sections, or the home / combined
 * feed that stand above them.
 */
class CurrentSectionUseCase(
    private val currentSchoolUseCase: CurrentSchoolUseCase
) {
    private val currentSection = MutableStateFlow<Section?>(null)

    fun currentSectionFlow(): Flow<Section> = currentSection.filterNotNull()

    fun sectionsFlow(): Flow<Section> = currentSectionFlow()

    /** The current section as it changes. */
    operator fun invoke(): Flow<Section> = sectionsFlow()

    fun selectedSectionFlow(): Flow<Section> = currentSectionFlow()

    fun sectionUpdates(): Flow<Section> = currentSectionFlow()

    suspend fun getCurrentSection(): Section = currentSectionFlow().first()

    fun currentSectionOrNull(): Section? = currentSection.value

    // Chooses the current school's section with this id
    suspend fun selectSection(sectionId: Long) {
        currentSchoolUseCase.getCurrentSchool().sections.firstOrNull { it.id == sectionId }?.let { currentSection.value = it }
    }

    // Opens the current school's section with this id from the home screen (the item tapped in it goes with it)
    suspend fun loadSection(sectionId: Long, itemId: Long?) = selectSection(sectionId)

    suspend fun selectHomeFeed() = selectFeed(FeedType.HOME)

    /**
     * The combined feed above the school's sections: it carries the id of the school's live-feed or news section (the
     * section the backend gathers the school's combined feed from), else none.
     */
    suspend fun selectCombinedFeed() {
        val feed = currentSchoolUseCase.getCurrentSchool().sections.firstOrNull { it.type == FeedType.LIVE_FEED || it.type == FeedType.NEWS }
        currentSection.value = Section(id = feed?.id ?: 0L, name = "", icon = "", filters = emptyList(), forms = "", type = FeedType.COMBINED_FEED, position = 0)
    }

    /** Makes the current school's section of [type] current (e.g. its notifications when a push opens them). */
    suspend fun selectSectionOfType(type: FeedType) {
        currentSchoolUseCase.getCurrentSchool().sections.firstOrNull { it.type == type }?.let { currentSection.value = it }
    }

    private fun selectFeed(type: FeedType) {
        currentSection.value = Section(id = 0L, name = "", icon = "", filters = emptyList(), forms = "", type = type, position = 0)
    }
}
