package app.velvorio

import androidx.lifecycle.viewModelScope
import app.core.OnceValueHolder
import app.core.orZero
import app.ui.menu.ItemMenuFeatureUI
import badges.CountedItems
import model.AssignmentDetails
import model.MessageItem
import model.MessageType
import com.branelor.classsectionmenu.VelvoRioViewModel
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch
import roomsutils.DrawableLoader

suspend fun velvoRioSectionsCoroutine(
    viewModel: VelvoRioViewModel,
    state: OnceValueHolder<AssignmentDetails>,
    items: List<MessageItem>,
    messageItem: MessageItem,
    countedItems: List<CountedItems>
) {
    val assignmentDetails         = state.value
    val selectedClass             = assignmentDetails.id
    viewModel.viewModelScope.launch { VelvoRioViewModelLambda(viewModel, countedItems, items) }
    viewModel.roomsMutable.emit(DrawableLoader.buildRoomsList(selectedClass, items, countedItems))

    val velvoRioState: List<ItemMenuFeatureUI> =
        if (selectedClass.isEmpty()) emptyList() else (viewModel.classesRepository.buildTabs()).map { post ->
            val badge = countedItems.firstOrNull { counted ->
                if (selectedClass == counted.classId) {
                    // Badge types, in order, belong to streams, classwork, materials, messages and behavior
                    val badgeSection = when (counted.badgeType.ordinal) {
                        0 -> MessageType.STREAMS
                        1 -> MessageType.CLASSWORK
                        2 -> MessageType.MATERIALS
                        3 -> MessageType.MESSAGES
                        4 -> MessageType.BEHAVIOR
                        else -> throw NoWhenBranchMatchedException()
                    }
                    post.type == badgeSection
                } else {
                    false
                }
            }
            val badgeCount = badge?.count.orZero()
            val currentSelectedSection = viewModel.classesRepository.selectedTab ?: MessageType.STREAMS
            // Title and icon of each section, by section order
            val (titleRes, iconRes) = when (post.type.ordinal) {
                0 -> R.string.messages to R.drawable.ic_messages_selector
                1 -> R.string.classwork to R.drawable.ic_classwork_selector
                2 -> R.string.materials to R.drawable.ic_materials_selector
                3 -> R.string.streams to R.drawable.ic_stream_selector
                4 -> R.string.class_info to R.drawable.ic_class_info_selector
                6 -> R.string.behavior_title to R.drawable.ic_behavior_selector
                7 -> R.string.my_forms_title to R.drawable.ic_forms_selector
                else -> 0 to 0
            }
            ItemMenuFeatureUI(titleRes, iconRes, badgeCount, post.type, post.type == currentSelectedSection, null)
        }

    viewModel.setClasses(velvoRioState)
}
