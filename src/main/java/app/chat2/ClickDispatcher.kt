/*
 * Routes taps from many screens through one View.OnClickListener: kind picks a branch, and target,
 * payload and extra are cast to the three objects that branch needs, so a kind paired with the
 * wrong objects fails with a ClassCastException at click time. The branches remove a recipient
 * chip, reveal message details or failed-message options, switch the selected ward, expand score
 * and card rows, toggle a checkbox panel, submit a form, open a question and select radio answers.
 * Each branch either changes views directly or launches coroutines in a view model's
 * viewModelScope, where results arrive asynchronously.
 */
package app.chat2

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import carddata.CardItem
import cards.CardViewHolder
import cards.CardsAdapter
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.media.forms.ui.FormsFragment
import com.google.android.material.chip.Chip
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.gson.internal.LinkedTreeMap
import app.core.OnceValueHolder as Event
import app.databinding2.ChatThreadBinding as MessagesThreadFragmentBinding
import chat.ThreadStatus as ThreadMode
import filters.RoomsFilter
import app.forms3.Form
import app.forms3.submitUrl
import forms.FormsBuilder
import forms.SubmitResultHandler
import app.sytalix.ui.SignatureQuestionViewHolder as LinkQuestionViewHolder
import sytalix.OpenQuestionTask
import app.sytalix.ui.FormV2DetailsAdapter2 as QuestionsAdapter
import app.sytalix.ui.QuestionViewHolder as RadioQuestionViewHolder
import app.sytalix.ui.SingleSelectViewHolder as ScaleQuestionViewHolder
import app.sytalix.ui.binding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.members.MessageInfoViewHolder as MessageViewHolder
import adapters.MessagesThreadAdapter as MessagesAdapter
import messages.ShowMessageDetailsTask
import app.form.AnswerOption
import app.form.MultipleChoiceQuestion as ChoiceQuestion
import app.form.TextItem as LinkQuestion
import app.form.MultipleChoiceRequiredQuestion as ScaleQuestion
import requests.FormRequest
import velvorio.FetchRoomsTask
import velvorio.SectionsLoadTask
import velvorio.SectionsSyncTask
import velvorio.WardChangeTask
import app.velvorio.WardViewHolder
import app.velvorio.WardsAdapter
import athletics.AthleticsScoreSchedule as AthleticScore
import athletics3.AthleticsScoreViewHolder as ScoreViewHolder
import athletics3.AthleticsScoreAdapter as ScoresAdapter
import app.ui.menu.ItemMenuWardUI as Ward

/**
 * Keeps no state beyond its four constructor values, so one instance can be attached to a view and
 * reused for every tap. Any kind outside 0 to 8 falls to the else branch, which expects a scale
 * question holder.
 */
public final class ClickDispatcher(
    public val kind: Int,
    public val target: Any,
    public val payload: Any,
    public val extra: Any,
) : View.OnClickListener {

    /**
     * The view argument is read only by the two radio-button branches, which cast it to
     * MaterialRadioButton, so it must be non-null there.
     */
    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as MessagesThreadFragment
                val recipient = payload as RecipientUI
                val chip = extra as Chip
                val viewModel = fragment.viewModel
                val selectedRecipients = viewModel.selectedRecipients
                // Works on a copy, so the list assigned back is a different instance from the one
                // observers currently hold.
                val list = ArrayList<RecipientUI>()
                list.addAll(selectedRecipients.value)
                // If the recipient is not in the selection, the same contents are assigned back
                // and the chip is still removed below.
                if (list.contains(recipient)) {
                    recipient.isSelected.set(false)
                    list.remove(recipient)
                }
                selectedRecipients.value = list
                // Recipients that remain trigger a lookup for their user ids; an empty selection
                // returns the thread to NewThread mode instead.
                if (selectedRecipients.value.isNotEmpty()) {
                    val userIds = selectedRecipients.value.map { it.userId }
                    viewModel.viewModelScope
                        .launch(block = RecipientsLookupTask(viewModel, userIds))
                } else {
                    viewModel.threadMode.value = ThreadMode.NewThread
                }
                (fragment.binding as MessagesThreadFragmentBinding).recipientsChipGroup.removeView(chip)
            }

            1 -> {
                val message = target as MessageUI
                val holder = payload as MessageViewHolder
                val adapter = extra as MessagesAdapter
                // Status 2 opens the failed-message options, status 3 reveals the timestamp and
                // details, and any other status leaves the row unchanged.
                val status = message.status
                if (status != 2) {
                    if (status == 3) {
                        if (message.status != 2) {
                            val binding = holder.binding
                            // The transition is started before the visibility changes, so
                            // ChangeBounds animates the row growing to its new size.
                            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                            binding.timestamp.visibility = View.VISIBLE
                            val ownerAdapter = holder.adapter
                            // The seen marker is shown only while this feature flag is enabled.
                            if (ownerAdapter.viewModel.featureFlags.isEnabled("rooms-messages-seen-receipts")) {
                                binding.messageMarker.visibility = View.VISIBLE
                            }
                            if (message.status != 1) {
                                binding.bInfo.visibility = View.VISIBLE
                            }
                            // Applies pending binding changes right away rather than on the next
                            // frame, before the details task is launched.
                            binding.executePendingBindings()
                            ownerAdapter.viewModel.viewModelScope
                                .launch(block = ShowMessageDetailsTask(holder, ownerAdapter))
                        }
                    }
                } else {
                    // Failed messages are handed to the view model as an event instead of changing
                    // the row.
                    adapter.viewModel.sendEvent(OpenFailedMessageOptions(message))
                }
            }

            2 -> {
                val adapter = target as WardsAdapter
                val holder = payload as WardViewHolder
                val ward = extra as Ward
                // Tapping the ward that is already selected does nothing.
                if (adapter.selectedPosition != holder.bindingAdapterPosition) {
                    val wardId = ward.id
                    val viewModel = adapter.viewModel
                    // The new ward id is stored on the view model before the tasks below are
                    // launched, since they receive the view model rather than the id.
                    viewModel.selectedWardId = wardId
                    val filter = RoomsFilter()
                    viewModel.viewModelScope.launch(block = FetchRoomsTask(viewModel, filter))
                    // Clears the search text and the shown sections while the new ward's data
                    // loads.
                    viewModel.searchQuery.value = ""
                    viewModel.updateSections(emptyList())
                    // Falls back to no sections when nothing is cached for this student
                    val sections = viewModel.roomsRepository.sectionsByStudent[wardId] ?: emptyList()
                    val scope = viewModel.viewModelScope
                    // The load and sync tasks get the same cached list and run concurrently in the
                    // same scope, so their order of completion is not fixed.
                    scope.launch(block = SectionsLoadTask(viewModel, sections))
                    scope.launch(block = SectionsSyncTask(viewModel, sections))
                    viewModel.viewModelScope.launch(block = WardChangeTask(viewModel))
                    val newPosition = holder.bindingAdapterPosition
                    val oldPosition = adapter.selectedPosition
                    // A negative selected position means there is no earlier row to unmark.
                    if (oldPosition >= 0) {
                        val previous = adapter.currentList.getOrNull(oldPosition) as Ward?
                        if (previous != null) {
                            previous.isSelected = false
                            adapter.notifyItemChanged(adapter.selectedPosition)
                        }
                    }
                    // getOrNull returns null for positions outside the list, such as NO_POSITION
                    // (-1) while the row is being rebound, so no row is marked then.
                    val current = adapter.currentList.getOrNull(newPosition) as Ward?
                    if (current != null) {
                        current.isSelected = true
                        adapter.notifyItemChanged(newPosition)
                    }
                }
            }

            3 -> {
                val adapter = target as ScoresAdapter
                val athleticScore = payload as AthleticScore
                val holder = extra as ScoreViewHolder
                val recyclerView = adapter.recyclerView
                if (recyclerView != null) {
                    // A null transition makes androidx use its default transition; with no
                    // attached RecyclerView the change happens without animation.
                    androidx.transition.TransitionManager.beginDelayedTransition(recyclerView, null)
                }
                // The expanded flag lives on the score model, so the state survives the row being
                // rebound.
                val expanded = !athleticScore.isExpanded
                athleticScore.isExpanded = expanded
                val binding = holder.binding
                binding.details.visibility = if (expanded) View.VISIBLE else View.GONE
                // Collapsed descriptions show at most two lines; expanded ones are unlimited.
                binding.description.maxLines = if (expanded) Int.MAX_VALUE else 2
                // The arrow turns to 180 degrees when expanding and back to 0 when collapsing,
                // over 300 ms.
                binding.expandIcon.animate().rotation(if (expanded) 180.0f else 0.0f).setDuration(300L).start()
            }

            4 -> {
                val adapter = target as CardsAdapter
                val item = payload as CardItem
                val holder = extra as CardViewHolder
                // Same toggle as the score rows, but animated with the platform TransitionManager
                // on the adapter's parent, and the title is clamped as well.
                TransitionManager.beginDelayedTransition(adapter.parent)
                val expanded = !item.isExpanded
                item.isExpanded = expanded
                val binding = holder.binding
                binding.title.maxLines = if (expanded) Int.MAX_VALUE else 2
                binding.description.maxLines = if (expanded) Int.MAX_VALUE else 2
                binding.details.visibility = if (expanded) View.VISIBLE else View.GONE
                binding.expandIcon.animate().rotation(if (expanded) 180.0f else 0.0f).setDuration(300L).start()
            }

            5 -> {
                val formsBuilder = target as FormsBuilder
                val checkboxContainer = payload as LinearLayout
                val ivExpandCollapse = extra as ImageView
                TransitionManager.beginDelayedTransition(formsBuilder.container)
                // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE; VISIBLE
                // becomes GONE. A negative attribute in the image state means that state is
                // absent.
                checkboxContainer.visibility =
                    if (checkboxContainer.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                // Checked state while the container is shown, unchecked otherwise
                ivExpandCollapse.setImageState(
                    intArrayOf((if (checkboxContainer.visibility == View.VISIBLE) 1 else -1) * android.R.attr.state_checked),
                    true
                )
            }

            6 -> {
                val fragment = target as FormsFragment
                val formsBuilder = payload as FormsBuilder
                val form = extra as Form
                val viewModel = fragment.viewModel
                val results = formsBuilder.results
                val submitFormUrl = form.submitUrl
                // The loading flag and the one-shot submit event are set before the request
                // starts.
                viewModel.isLoading.value = java.lang.Boolean.TRUE
                viewModel.submitEvent.value = Event(Any())
                val properties = LinkedTreeMap<String, String>(true)
                // Empty answers are skipped; the first answer for a key is stored and later ones
                // are appended. For example two results keyed "days" with answers "Mon" and "Wed"
                // give "Mon Wed".
                for (result in results) {
                    if (result.answer().length > 0) {
                        val key = result.key
                        if (!properties.containsKey(key)) {
                            properties[key] = result.answer()
                            continue
                        }
                        // Several answers for the same field are joined with a space
                        val existing = properties[key]
                        val combined = String.format("%s %s", existing, result.answer())
                        properties[key] = combined
                    }
                }
                // The body has the shape {"section": {"properties": {key: answer}}}.
                val requestBody = LinkedTreeMap<String, Any>(true)
                val section = LinkedTreeMap<String, Any>(true)
                section["properties"] = properties
                requestBody["section"] = section
                val repository = viewModel.formsRepository
                // The request flow is collected in viewModelScope, so the result handler runs for
                // each emission until that scope is cancelled.
                val submission = FormRequest(repository, submitFormUrl, requestBody, 1).flow
                submission.onEach(SubmitResultHandler(viewModel))
                    .launchIn(viewModel.viewModelScope)
            }

            7 -> {
                val adapter = target as QuestionsAdapter
                val question = payload as LinkQuestion
                val holder = extra as LinkQuestionViewHolder
                val viewModel = adapter.viewModel
                val questionId = question.id
                // The question id and the row's current adapter position are passed to the task.
                val position = holder.bindingAdapterPosition
                viewModel.viewModelScope
                    .launch(block = OpenQuestionTask(viewModel, questionId, position))
            }

            8 -> {
                val question = target as ChoiceQuestion
                val answerOption = payload as AnswerOption
                val holder = extra as RadioQuestionViewHolder
                val button = view as MaterialRadioButton
                // Every option is cleared first, and only the tapped one is marked again at the
                // end, so this handler leaves at most one option selected.
                for (option in question.options) {
                    option.isSelected = false
                }
                // The answer text field holds the previously chosen answer, so this tells whether
                // the tapped option is the current one.
                val sameAnswer = answerOption.text == holder.binding.answerText.text.toString()
                val binding = holder.binding
                if (sameAnswer && button.isChecked) {
                    // Tapping the current answer again clears it
                    binding.answerText.setText("")
                    binding.optionsGroup.clearCheck()
                } else {
                    // A new answer is written to the field and any visible validation error is
                    // dismissed along with the card's error background.
                    binding.answerText.setText(answerOption.text)
                    val errorText = binding.errorText
                    if (errorText.visibility == View.VISIBLE) {
                        errorText.visibility = View.GONE
                        binding.card.background = null
                    }
                }
                // After clearCheck the button reads unchecked, so a re-tapped answer ends
                // unselected.
                answerOption.isSelected = button.isChecked
                holder.updateAnswer(question)
            }

            else -> {
                val holder = target as ScaleQuestionViewHolder
                val question = payload as ScaleQuestion
                val answerOption = extra as AnswerOption
                // Any tap hides the validation error.
                holder.binding.errorText.visibility = View.GONE
                val button = view as MaterialRadioButton
                // Read before the options' flags are cleared below.
                val selectedId = question.selectedOptionId()
                // When nothing was selected yet, the flags are left alone and only the tapped
                // option is marked.
                if (selectedId != null) {
                    val intValue = selectedId.toInt()
                    for (option in question.options) {
                        option.isSelected = false
                    }
                    // Tapping the option that was already selected clears the group, and the
                    // option is then recorded as unselected.
                    if (answerOption.id == intValue && button.isChecked) {
                        holder.binding.optionsGroup.clearCheck()
                    }
                }
                answerOption.isSelected = button.isChecked
            }
        }
    }
}
