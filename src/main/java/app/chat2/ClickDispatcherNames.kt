package app.chat2

/*
 * The names ClickDispatcher gives the built screens, adapters, rows and models its cases reach, pointed at their
 * members.
 */

import adapters.MessagesThreadAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding3.RadioGroupDropdownBinding
import app.databinding2.ChatThreadBinding
import app.databinding2.MessageThreadBindingBase
import app.form.AnswerOption
import app.form.MultipleChoiceRequiredQuestion
import app.scores.binding.AthleticsListItemBinding
import app.sytalix.ui.QuestionViewHolder
import app.sytalix.ui.answer
import app.ui.menu.ItemMenuWardUI
import athletics.AthleticsScoreSchedule
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.ruralvista.R
import com.google.android.material.chip.ChipGroup
import app.form.MultipleChoiceQuestion
import ui.members.MessageInfoViewHolder

// the thread screen (message_thread_fragment)
val MessagesThreadFragment.viewModel: MessagesThreadViewModel get() = threadViewModel
val MessagesThreadViewModel.selectedRecipients get() = participantsState
val MessagesThreadViewModel.featureFlags get() = flagManager
fun MessagesThreadViewModel.sendEvent(event: MessageDetailEvent) = handleAction(event)
val ChatThreadBinding.recipientsChipGroup: ChipGroup get() = root.findViewById(R.id.recipientsChipGroup)

// a message's row (sent_message_list_item, received_message_list_item)
val MessageInfoViewHolder.adapter: MessagesThreadAdapter get() = bindingAdapter as MessagesThreadAdapter
val MessageThreadBindingBase.messageMarker: ImageView get() = markerIcon
val MessageThreadBindingBase.bInfo: View get() = infoButton

// a ward of the rooms menu (item_rooms_menu_ward)
val ItemMenuWardUI.id: String get() = userId

// a game of the athletics list (athletics_list_item)
var AthleticsScoreSchedule.isExpanded: Boolean
    get() = expanded
    set(value) {
        expanded = value
    }
val AthleticsListItemBinding.details: View get() = favoriteLayout
val AthleticsListItemBinding.description: TextView get() = titleView
val AthleticsListItemBinding.expandIcon: ImageView get() = arrowView

// a form's dropdown question (form_question_single_option_item) and its choices
val AnswerOption.text: String get() = title
val RadioGroupDropdownBinding.answerText get() = dropdownView
val RadioGroupDropdownBinding.optionsGroup get() = radioGroup
val RadioGroupDropdownBinding.errorText get() = divider
val RadioGroupDropdownBinding.card get() = container
fun QuestionViewHolder.updateAnswer(question: MultipleChoiceQuestion) = toggleOption(question)

// a form's radio question (form_question_single_select_item)
val app.binding3.RadioQuestionBindingBase.optionsGroup get() = radioGroup
fun MultipleChoiceRequiredQuestion.selectedOptionId(): String? = answer?.toString()

// the rooms menu (rooms_menu): the chosen ward's classes
val com.branelor.classsectionmenu.VelvoRioViewModel.roomsRepository get() = classesRepository
val app.rooms.classes.ClassesViewModel.sectionsByStudent get() = classesByWard
fun com.branelor.classsectionmenu.VelvoRioViewModel.updateSections(sections: List<model.AssignmentDetails>) {
    classesRepository.classes.value = sections
}

/** The question at [position] has its answer now: it no longer shows as missing. */
fun com.branelor.media.sytalix.details.FormV2DetailsViewModel.answered(position: Int) {
    val missing = missingRequiredPositions.value.orEmpty()
    if (position in missing) missingRequiredPositions.value = missing - position
}
