/*
 * Rebuilds the menu from class and badge data. It starts a ward-count task and emits ward items
 * built from the selected class. It then turns the repository's tabs into feature entries with
 * title, icon, badge count and selected flag, and passes them to setFeatures. With no selected
 * class, the feature list is empty.
 */
package app.velvorio

import androidx.lifecycle.viewModelScope
import app.core.OnceValueHolder
import app.core.orZero
import app.ui.menu.ItemMenuFeatureUI
import app.badges.AssignmentBadge as CountedItems
import app.badges.BadgeType
import model.AssignmentDetails
import model.MessageItem
import model.MessageType
import com.branelor.classsectionmenu.VelvoRioViewModel
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch
import loaders.DrawableLoader

suspend fun velvoRioSectionsCoroutine(
    viewModel: VelvoRioViewModel,
    state: OnceValueHolder<AssignmentDetails>,
    items: List<AssignmentDetails>,
    messageItem: MessageItem?,
    countedItems: List<CountedItems>
) {
    val assignmentDetails         = state.value
    val selectedClass             = assignmentDetails.classId
    // The count runs in its own launch, so emitting the rooms does not wait for it.
    viewModel.viewModelScope.launch { CountSelectedWardsCoroutine(viewModel, countedItems, items)(this) }
    viewModel.roomsMutable.emit(DrawableLoader.buildWardItems(selectedClass, items, countedItems))

    val velvoRioState: List<ItemMenuFeatureUI> =
        if (selectedClass.isEmpty()) emptyList() else (viewModel.classesRepository.buildTabs()).map { post ->
            val badge = countedItems.firstOrNull { counted ->
                if (selectedClass == counted.classId) {
                    // Badge types, in order, belong to streams, classwork, materials, messages and behavior
                    val badgeSection = when (counted.type) {
                        BadgeType.STREAM -> MessageType.STREAMS
                        BadgeType.CLASSWORK -> MessageType.CLASSWORK
                        BadgeType.MESSAGES -> MessageType.MESSAGES
                    }
                    // A badge matches only when it belongs to the selected class and its type maps
                    // to this tab; the first such badge wins.
                    post.type == badgeSection
                } else {
                    false
                }
            }
            // A tab without a matching badge shows a count of 0.
            val badgeCount = badge?.count.orZero()
            // With no current tab, STREAMS is treated as selected, so only the STREAMS entry is
            // marked.
            val currentSelectedSection = viewModel.classesRepository.currentTab ?: MessageType.STREAMS
            // Title and icon of each section, by section order
            val (titleRes, iconRes) = when (post.type) {
                MessageType.MESSAGES -> R.string.messages to R.drawable.ic_messages_selector
                MessageType.CLASSWORK -> R.string.classwork to R.drawable.ic_classwork_selector
                MessageType.MATERIALS -> R.string.materials to R.drawable.ic_materials_selector
                MessageType.STREAMS -> R.string.streams to R.drawable.ic_stream_selector
                MessageType.CLASS_INFO -> R.string.class_info to R.drawable.ic_class_info_selector
                MessageType.BEHAVIOR -> R.string.behavior_title to R.drawable.ic_behavior_selector
                MessageType.FORMS_ROOMS -> R.string.my_forms_title to R.drawable.ic_forms_selector
                else -> 0 to 0
            }
            // Tab types not listed above get 0 for both the title and icon resources, and the last
            // argument is null for every entry.
            ItemMenuFeatureUI(titleRes, iconRes, badgeCount, post.type, post.type == currentSelectedSection, null)
        }

    viewModel.setFeatures(velvoRioState)
}
