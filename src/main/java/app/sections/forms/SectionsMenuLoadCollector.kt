package app.sections.forms

import app.database.queries.FlowUtils
import com.branelor.app.main.menu.sections.SectionsMenuFragment

suspend fun collectSectionsMenu(fragment: SectionsMenuFragment) {
    FlowUtils.collect(fragment.viewModel.sectionsFlow) { pagingData ->
        fragment.adapter.submitData(pagingData)
    }
}
