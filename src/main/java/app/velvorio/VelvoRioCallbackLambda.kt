/*
 * A single Function1 whose behaviour depends on type. Type 0 handles a class picked from the menu,
 * type 1 handles a section picked from the menu, and any other value configures a
 * NavOptionsBuilder. The input is cast without a check, so the type must match what the caller
 * passes. For a class pick, it first reloads the chosen ward when one is set. It then stores the
 * class id as the selected title, asks the repository to select that class and emits false on the
 * event channel.
 */
package app.velvorio

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import app.ui.menu.ItemMenuClassUI
import model.AssignmentDetails
import model.MessageType
import com.branelor.classsectionmenu.VelvoRioFragment
import kotlinx.coroutines.launch

class VelvoRioCallbackLambda(
    private val fragment: VelvoRioFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                val classItem = input as ItemMenuClassUI
                val viewModel = fragment.viewModel
                // The feature list is cleared before the ward is reloaded, so sections from the
                // previous ward are not shown in the meantime.
                if (viewModel.chosenWardId.length > 0) { 
                    viewModel.setFeatures(emptyList()) 
                    val studentId = viewModel.chosenWardId
                    if (studentId.length > 0) {
                        // Ward selection, class selection and the event emit are three separate
                        // launches, so none of them waits for another to finish.
                        viewModel.viewModelScope.launch {
                            viewModel.roomsInfoRepository.selectWardById(studentId)
                            val classesRepository = viewModel.classesRepository
                            // If no classes are cached for the ward, the class list becomes empty.
                            classesRepository.classes.value =
                                classesRepository.classesByWard[viewModel.chosenWardId] ?: emptyList()
                        }
                    }
                }
                val selectedClass = AssignmentDetails(name = classItem.className, classId = classItem.classId)
                viewModel.selectedClassTitle.value = selectedClass.classId
                viewModel.viewModelScope.launch {
                    viewModel.classesRepository.selectClassById(selectedClass.classId)
                }
                viewModel.viewModelScope.launch {
                    viewModel.eventChannel.emit(false)
                }
            }
            1 -> {
                val sectionType = input as MessageType
                fragment.lifecycleScope.launch {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.classesRepository.selectTab(sectionType)
                    }
                }
            }
            else -> { 
                // This builder comes from navOptions in VelvoRioClickListener. The back stack is
                // popped up to the graph's start destination, which keeps its saved state, and the
                // destination's own state is not restored.
                val builder = input as NavOptionsBuilder
                builder.restoreState = false 
                builder.popUpTo(fragment.findNavController().graph.findStartDestination().id) {
                    saveState = true
                }
            }
        }
    }
}
