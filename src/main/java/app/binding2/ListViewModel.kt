package app.binding2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.OnceValueHolder
import app.model.ListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the selection bottom sheet: the rows chosen so far and the switches the dialog was opened with
 * (single choice, locked selection, search, saving an empty selection). The bindings of the selection layouts
 * read these fields; the dialog collects [submittedSelection] and [saveEvents].
 */
class ListViewModel : ViewModel() {

    @JvmField
    val singleChoice = MutableLiveData(false)

    @JvmField
    val selectionLocked = MutableLiveData(false)

    @JvmField
    val searchEnabled = MutableLiveData(false)

    @JvmField
    val saveWhenEmpty = MutableLiveData(false)

    @JvmField
    val loading = MutableStateFlow(false)

    @JvmField
    val selectionData = MutableLiveData<MutableList<ListItem>>(mutableListOf())

    @JvmField
    val selectedItems: LiveData<MutableList<ListItem>> = selectionData

    // Asks the user to confirm saving an empty selection: a (title, message) pair of string resources
    val saveEvents = MutableSharedFlow<OnceValueHolder<Pair<Int, Int>>>()

    // The selection the user saved
    val submittedSelection = MutableSharedFlow<List<ListItem>>()

    fun setSelection(items: List<ListItem>) {
        selectionData.value = items.toMutableList()
    }

    // A row was tapped: single choice keeps only that row, multiple choice adds or removes it
    fun toggleItem(single: Boolean?, locked: Boolean?, item: ListItem?) {
        if (item == null || locked == true) return
        val selected = selectionData.value ?: mutableListOf()
        if (single == true) {
            selected.clear()
            selected.add(item)
        } else if (!selected.remove(item)) {
            selected.add(item)
        }
        selectionData.value = selected
    }

    fun submitSelection(items: List<*>) {
        val selection = items.filterIsInstance<ListItem>()
        viewModelScope.launch {
            loading.value = true
            submittedSelection.emit(selection)
        }
    }
}
