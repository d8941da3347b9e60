package com.branelor.submit.assignment

import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import model.MessageType

/** A screen of the app an activity can be asked to show. */
enum class Page {
    ASSIGNMENTS_LIST,
}

/** The screen [page] to show. */
data class PageDetails(val page: Page)

/** The activity that shows the pages asked of it: the main activity. */
typealias BaseVisibleRouterActivity = MainActivity

/** Shows [details]'s page: the class's assignments go back to its Classwork tab, or open it when it isn't on the back stack. */
fun BaseVisibleRouterActivity.location(details: PageDetails) {
    when (details.page) {
        Page.ASSIGNMENTS_LIST ->
            if (!navController.popBackStack(R.id.classworkListFragment, false)) {
                viewModel.classesRepository.selectTab(MessageType.CLASSWORK)
            }
    }
}
