/*
 * Reflects one translation event on screen: the progress indicator shows for any other event,
 * hides on error or success, and a success is also announced and applied to the list.
 */
package app.streams.ui

import android.view.View
import app.ui.showSnackbarMessage
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import nf.NewsSummaryItem as StreamUI
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.ruralvista.R

internal suspend fun streamsTranslationCoroutine(
    fragment: StreamsFragment,
    valueSource: ValueSource
) {
    when (valueSource) {

        is ErrorUiState -> {
            StreamsFragment.bindingOf(fragment).progress.visibility = View.GONE
        }

        is SuccessUiState -> {
            // A success whose data is not a StreamUI makes this cast throw ClassCastException.
            val streamUI = valueSource.data as StreamUI

            StreamsFragment.bindingOf(fragment).progress.visibility = View.GONE
            val binding = fragment.binding
            val rootView = binding.root
            val resources = fragment.resources
            val template = resources.getString(R.string.success_translating_post)
            // The translated language's name fills the success template.
            val formattedMessage = String.format(template, streamUI.language.name)
            rootView.showSnackbarMessage(formattedMessage, false)
            // The adapter receives the translated item so the list shows the new text.
            fragment.adapter.updateItem(streamUI)
        }

        else -> {
            StreamsFragment.bindingOf(fragment).progress.visibility = View.VISIBLE
        }
    }
}
