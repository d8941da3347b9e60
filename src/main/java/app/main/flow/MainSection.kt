package app.main.flow

import android.os.Bundle

data class MainSection(
    val id: String,
    val name: String,
    val args: Bundle?,
    val sectionType: NavigationTab,
    val sectionSource: SectionSource,
)

/** The main graph's destination that shows a section of this type. */
val MainSection.destinationId: Int
    get() = sectionType.destinationId
