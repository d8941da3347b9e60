/*
 * A function object whose role depends on index. Index 0 filters draftChanges entries by fullName
 * against a search string and writes the result to draftMerged. Any other index registers a new
 * index-0 instance as a draftMerged source on draftText.
 */
package app.chat2

import androidx.lifecycle.Observer
import com.branelor.chat.ui.MessagesThreadViewModel
import java.util.Locale

class MessagesThreadFilterLambda(
    private val model: MessagesThreadViewModel,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(pArg: Any?) {
        when (index) {
            0 -> {
                val query = pArg as String
                val simpleQuery = query.lowercase(Locale.getDefault()).trim()

                // After lowercasing and trimming, queries shorter than three characters leave
                // draftChanges unfiltered. For example, " Jo " stays unfiltered, while "ann" keeps
                // only names that contain "ann".
                model.draftMerged.value = if (simpleQuery.length >= 3) {
                    model.draftChanges.value?.filter { participant ->
                        participant.fullName.lowercase(Locale.getDefault()).contains(simpleQuery)
                    }?.toList() ?: emptyList()
                } else {
                    model.draftChanges.value
                }
            }
            else -> {
                // Filter again on every change of the search text
                model.draftMerged.addSource(model.draftText, Observer(MessagesThreadFilterLambda(model, 0)))
            }
        }
    }
}
