/*
 * Passes the adapter's announcements flow to FlowUtils.collect with the handler built by
 * announcementCollector.
 */
package app.sections.forms

import app.database.queries.FlowUtils
import com.branelor.app.main.menu.sections.SectionsMenuFragment

suspend fun collectAdapterAnnouncements(fragment: SectionsMenuFragment) {
    FlowUtils.collect(fragment.adapter.announcements, announcementCollector(fragment))
}
