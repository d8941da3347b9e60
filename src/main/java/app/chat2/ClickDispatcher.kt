package app.chat2

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import common.Event
import databinding.MessagesThreadFragmentBinding
import filters.RoomsFilter
import app.forms3.Form
import forms.FormsBuilder
import forms.SubmitResultHandler
import sytalix.LinkQuestionViewHolder
import sytalix.OpenQuestionTask
import sytalix.QuestionsAdapter
import sytalix.RadioQuestionViewHolder
import sytalix.ScaleQuestionViewHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import messages.MessageViewHolder
import messages.MessagesAdapter
import messages.ShowMessageDetailsTask
import app.form.AnswerOption
import questions.ChoiceQuestion
import questions.LinkQuestion
import questions.ScaleQuestion
import requests.FormRequest
import velvorio.FetchRoomsTask
import velvorio.SectionsLoadTask
import velvorio.SectionsSyncTask
import velvorio.WardChangeTask
import app.velvorio.WardViewHolder
import app.velvorio.WardsAdapter
import scoredata.AthleticScore
import scores.ScoreViewHolder
import scores.ScoresAdapter
import wards.Ward

public final class ClickDispatcher(
    public val kind: Int,
    public val target: Any,
    public val payload: Any,
    public val extra: Any,
) : View.OnClickListener {

    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as MessagesThreadFragment
                val recipient = payload as RecipientUI
                val chip = extra as Chip
                val viewModel = fragment.viewModel
                val selectedRecipients = viewModel.selectedRecipients
                val list = ArrayList<RecipientUI>()
                list.addAll(selectedRecipients.value)
                if (list.contains(recipient)) {
                    recipient.isSelected.set(false)
                    list.remove(recipient)
                }
                selectedRecipients.l(list)
                if (selectedRecipients.value.isNotEmpty()) {
                    val userIds = selectedRecipients.value.map { it.userId }
                    com.bumptech.glide.c_2.x(viewModel)
                        .launch(block = RecipientsLookupTask(viewModel, userIds, null))
                } else {
                    viewModel.threadMode.k(ThreadMode.NewThread)
                }
                (fragment.binding as MessagesThreadFragmentBinding).recipientsChipGroup.removeView(chip)
            }

            1 -> {
                val message = target as MessageUI
                val holder = payload as MessageViewHolder
                val adapter = extra as MessagesAdapter
                val status = message.status
                if (status != 2) {
                    if (status == 3) {
                        if (message.status != 2) {
                            val binding = holder.binding
                            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                            binding.timestamp.visibility = View.VISIBLE
                            val ownerAdapter = holder.adapter
                            if (ownerAdapter.viewModel.featureFlags.isEnabled("rooms-messages-seen-receipts")) {
                                binding.messageMarker.visibility = View.VISIBLE
                            }
                            if (message.status != 1) {
                                binding.bInfo.visibility = View.VISIBLE
                            }
                            binding.h()
                            com.bumptech.glide.c_2.x(ownerAdapter.viewModel)
                                .launch(block = ShowMessageDetailsTask(holder, ownerAdapter, null))
                        }
                    }
                } else {
                    adapter.viewModel.sendEvent(OpenFailedMessageOptions(message))
                }
            }

            2 -> {
                val adapter = target as WardsAdapter
                val holder = payload as WardViewHolder
                val ward = extra as Ward
                if (adapter.selectedPosition != holder.f()) {
                    val wardId = ward.id
                    val viewModel = adapter.viewModel
                    viewModel.selectedWardId = wardId
                    val filter = RoomsFilter()
                    com.bumptech.glide.c_2.x(viewModel).launch(block = FetchRoomsTask(viewModel, filter, null))
                    viewModel.searchQuery.l("")
                    viewModel.updateSections(emptyList())
                    // Falls back to no sections when nothing is cached for this student
                    val sections = viewModel.roomsRepository.sectionsByStudent[wardId] ?: emptyList()
                    val scope = com.bumptech.glide.c_2.x(viewModel)
                    scope.launch(block = SectionsLoadTask(viewModel, sections, null))
                    scope.launch(block = SectionsSyncTask(viewModel, sections, null))
                    com.bumptech.glide.c_2.x(viewModel).launch(block = WardChangeTask(viewModel, null))
                    val newPosition = holder.f()
                    val oldPosition = adapter.selectedPosition
                    if (oldPosition >= 0) {
                        val previous = adapter.q(oldPosition) as Ward?
                        if (previous != null) {
                            previous.isSelected = false
                            adapter.e(adapter.selectedPosition)
                        }
                    }
                    val current = adapter.q(newPosition) as Ward?
                    if (current != null) {
                        current.isSelected = true
                        adapter.e(newPosition)
                    }
                }
            }

            3 -> {
                val adapter = target as ScoresAdapter
                val athleticScore = payload as AthleticScore
                val holder = extra as ScoreViewHolder
                val recyclerView = adapter.recyclerView
                if (recyclerView != null) {
                    androidx.transition.TransitionManager.beginDelayedTransition(recyclerView, null)
                }
                val expanded = !athleticScore.isExpanded
                athleticScore.isExpanded = expanded
                val binding = holder.binding
                binding.details.visibility = if (expanded) View.VISIBLE else View.GONE
                binding.description.maxLines = if (expanded) Int.MAX_VALUE else 2
                binding.expandIcon.animate().rotation(if (expanded) 180.0f else 0.0f).setDuration(300L).start()
            }

            4 -> {
                val adapter = target as CardsAdapter
                val item = payload as CardItem
                val holder = extra as CardViewHolder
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
                viewModel.isLoading.k(java.lang.Boolean.TRUE)
                viewModel.submitEvent.k(Event(Any()))
                val properties = LinkedTreeMap<String, String>(true)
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
                val requestBody = LinkedTreeMap<String, Any>(true)
                val section = LinkedTreeMap<String, Any>(true)
                section["properties"] = properties
                requestBody["section"] = section
                val repository = viewModel.formsRepository
                val submission = FormRequest(repository, submitFormUrl, requestBody, 1).flow
                submission.onEach(SubmitResultHandler(viewModel, null))
                    .launchIn(com.bumptech.glide.c_2.x(viewModel))
            }

            7 -> {
                val adapter = target as QuestionsAdapter
                val question = payload as LinkQuestion
                val holder = extra as LinkQuestionViewHolder
                val viewModel = adapter.viewModel
                val questionId = question.id
                val position = holder.f()
                com.bumptech.glide.c_2.x(viewModel)
                    .launch(block = OpenQuestionTask(viewModel, questionId, position, null))
            }

            8 -> {
                val question = target as ChoiceQuestion
                val answerOption = payload as AnswerOption
                val holder = extra as RadioQuestionViewHolder
                val button = view as MaterialRadioButton
                for (option in question.options) {
                    option.isSelected = false
                }
                val sameAnswer = answerOption.text == holder.binding.answerText.text.toString()
                val binding = holder.binding
                if (sameAnswer && button.isChecked) {
                    // Tapping the current answer again clears it
                    binding.answerText.setText("")
                    binding.optionsGroup.clearCheck()
                } else {
                    binding.answerText.setText(answerOption.text)
                    val errorText = binding.errorText
                    if (errorText.visibility == View.VISIBLE) {
                        errorText.visibility = View.GONE
                        binding.card.background = null
                    }
                }
                answerOption.isSelected = button.isChecked
                holder.updateAnswer(question)
            }

            else -> {
                val holder = target as ScaleQuestionViewHolder
                val question = payload as ScaleQuestion
                val answerOption = extra as AnswerOption
                holder.binding.errorText.visibility = View.GONE
                val button = view as MaterialRadioButton
                val selectedId = question.selectedOptionId()
                if (selectedId != null) {
                    val intValue = selectedId.toInt()
                    for (option in question.options) {
                        option.isSelected = false
                    }
                    if (answerOption.id == intValue && button.isChecked) {
                        holder.binding.optionsGroup.clearCheck()
                    }
                }
                answerOption.isSelected = button.isChecked
            }
        }
    }
}
