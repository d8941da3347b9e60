/*
 * One class that serves as several fragment callbacks, picking its behavior from kind. For kind 0,
 * a non-null message starts save, delete and load coroutines. Every other kind casts its argument
 * to a list and passes it to one of the fragment's adapters.
 */
package app.chat.threaddetails

import androidx.lifecycle.viewModelScope
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.launch

/**
 * Callbacks of [MessagesThreadDetailsFragment], chosen by [kind]: 0 handles a message,
 * 1 submits a list to `adapter` and any other value submits it to `adapter2`.
 */
class ThreadDetailsLambda(
    val fragment: MessagesThreadDetailsFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * With kind 0 this method sends the list to adapter2, because only kind 1 selects adapter.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<*>?) {
        when (kind) {
            1 -> fragment.adapter.submitList(list as List<Nothing>?)
            else -> fragment.adapter2.submitList(list as List<Nothing>?)
        }
    }

    /**
     * For a kind other than 0, an argument that is not a List throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val nullableMessage = it as MessageUI?
                if (nullableMessage != null) {
                    val viewModel = fragment.viewModel
                    // The three launches run concurrently in viewModelScope. Launch order does not
                    // fix the order in which saving, deleting and loading finish.
                    viewModel.viewModelScope.launch(block = saveMessageCoroutine(viewModel, nullableMessage))
                    val viewModel1 = fragment.viewModel
                    viewModel1.viewModelScope.launch(block = deleteMessageCoroutine(viewModel1, nullableMessage))
                    val viewModel2 = fragment.viewModel
                    viewModel2.viewModelScope.launch(block = loadMessagesCoroutine(viewModel2))
                }
            }
            else -> submitList(it as List<*>?)
        }
    }
}
