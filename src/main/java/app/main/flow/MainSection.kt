package app.main.flow

import android.os.Bundle

data class MainSection(
    val id: String,
    val name: String,
    val appBundle: Bundle?,
    val type: MainSectionType,
    val sectionType: MainFeedSection,
)
