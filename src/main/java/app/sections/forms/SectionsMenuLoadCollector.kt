package app.sections.forms

import app.database.queries.FlowUtils
import com.branelor.app.main.menu.sections.SectionsMenuFragment

suspend fun collectSectionsMenu(fragment: SectionsMenuFragment) {
    FlowUtils.collect(fragment.viewModel.sectionsFlow) { pagingData ->
        fragment.adapter.submitData(pagingData)
    }
}

/** The school picked in the menu's organizations list: its sections are loaded. */
suspend fun onSchoolChanged(fragment: SectionsMenuFragment) = fragment.adapter.refresh()
