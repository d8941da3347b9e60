/*
 * Wraps a downstream FlowCollector and reshapes each upstream value by the branch number fixed at
 * construction. Branch 0 maps a list of notification groups through settingsMapper. Branch 1
 * passes a CountedItems value through only when its classId matches the currently selected class.
 * Branch 2 turns an optional message item into a rooms section. Any other branch turns a feed
 * section into a media section. All casts are unchecked, so upstream must emit the type its branch
 * expects, or emit throws ClassCastException.
 */
package app.main.flow

import app.school.model.FeedType
import app.school.model.Section
import com.branelor.app.main.activity.MainActivityViewModel
import app.badges.AssignmentBadge as CountedItems
import kotlinx.coroutines.flow.FlowCollector
import app.notification.NotificationGroup
import model.AssignmentDetails
import model.MessageItem
import model.MessageType
import java.util.UUID

/**
 * 按 branch 分派的 FlowCollector：转换或过滤上游的值后交给下游 collector。
 */
class MainFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: MainActivityViewModel,
    private val branch: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val item = when (branch) {
            0 -> {
                // Every element must be a NotificationGroup, and an empty list emits an empty
                // list.
                val groups = value as List<*>
                groups.map { g -> viewModel.settingsMapper.map(g as NotificationGroup) }
            }

            1 -> {
                val selectedClass = value as CountedItems
                val current = viewModel.classesRepository.selectedClass.value
                // The selected class holder's current value must be AssignmentDetails; any other
                // type throws here instead of being filtered out.
                val detail = current.value as AssignmentDetails
                // 只转发属于当前选中班级的值
                if (selectedClass.classId == detail.classId) {
                    // A match forwards the value unchanged. A mismatch returns early and skips the
                    // final emit, so nothing, not even null, goes downstream.
                    value
                } else return
            }

            2 -> {
                val msgItem = value as MessageItem?
                with(viewModel.sectionsMapper) {
                    // A null message item emits null downstream rather than being dropped, unlike
                    // a branch 1 mismatch.
                    if (msgItem == null) null
                    else MainSection(
                        id = UUID.randomUUID().toString(),
                        name = "${msgItem.name}",
                        args = viewModel.savedArgs,
                        sectionType = when (msgItem.type) {
                            // This when has no else branch, so it must cover every MessageType
                            // constant; a new type needs a matching tab here. Each emit also gets
                            // a fresh random UUID id, so two identical items never share an id.
                            MessageType.MESSAGES -> NavigationTab.MESSAGES
                            MessageType.CLASSWORK -> NavigationTab.CLASSWORK
                            MessageType.MATERIALS -> NavigationTab.MATERIALS
                            MessageType.STREAMS -> NavigationTab.STREAMS
                            MessageType.CLASS_INFO -> NavigationTab.CLASS_INFO
                            MessageType.LOGIN -> NavigationTab.LOGIN
                            MessageType.BEHAVIOR -> NavigationTab.BEHAVIOR
                            MessageType.FORMS_ROOMS -> NavigationTab.FORMS_ROOMS
                        },
                        sectionSource = SectionSource.ROOMS,
                    )
                }
            }

            else -> {
                // Reached by every branch other than 0, 1 and 2, negative ones included. Media
                // sections keep the section id as text and carry no args.
                with(viewModel.sectionsMapper) {
                    val section = value as Section
                    MainSection(
                        id = "${section.id}",
                        name = section.name,
                        args = null,
                        sectionType = when (section.type) {
                            // Feed types not listed here fall back to NavigationTab.UNKNOWN
                            // instead of failing.
                            FeedType.HOME -> NavigationTab.HOME
                            FeedType.LIVE_FEED -> NavigationTab.LIVE_FEED
                            FeedType.NEWS -> NavigationTab.NEWS
                            FeedType.COMBINED_FEED -> NavigationTab.COMBINED_FEED
                            FeedType.EVENTS -> NavigationTab.EVENTS
                            FeedType.ATHLETICS -> NavigationTab.ATHLETICS
                            FeedType.STAFF -> NavigationTab.STAFF
                            FeedType.DINING -> NavigationTab.DINING
                            FeedType.NOTIFICATIONS -> NavigationTab.NOTIFICATIONS
                            FeedType.DOCUMENTS -> NavigationTab.DOCUMENTS
                            FeedType.SETTINGS -> NavigationTab.SETTINGS
                            FeedType.PAGES -> NavigationTab.PAGES
                            FeedType.FORMS -> NavigationTab.FORMS
                            FeedType.FORMS_V2 -> NavigationTab.FORMS_V2
                            FeedType.FORMS_V2_DETAIL -> NavigationTab.FORMS_V2_DETAIL
                            FeedType.SOCIAL_MEDIA -> NavigationTab.SOCIAL_MEDIA
                            else -> NavigationTab.UNKNOWN
                        },
                        sectionSource = SectionSource.MEDIA,
                    )
                }
            }
        }
        // Runs for every branch except the branch 1 mismatch, which has already returned.
        collector.emit(item)
    }
}
