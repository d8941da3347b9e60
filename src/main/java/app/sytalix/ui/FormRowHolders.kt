package app.sytalix.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding3.SliderBinding
import app.binding3.SubmitFooterBinding
import app.binding3.TimeFieldBaseBinding
import app.form.DateTimeQuestion
import app.form.FormAnswerItem
import app.form.ScaleQuestion
import com.google.android.material.slider.Slider
import com.google.android.material.timepicker.MaterialTimePicker

/** The keys of the questions the screen shows as missing: the question and its position in the list. */
typealias QuestionErrorKey = RequiredQuestion
typealias QuestionPosition = RequiredQuestion
typealias ClassesContinuation = RequiredQuestion

/** The section element's row is the text row with the expandable description. */
typealias SectionElementViewHolder = TextQuestionViewHolder3

/** The option list the check-box rows belong to. */
typealias CheckboxOptionsAdapter = FormV2DetailsAdapter

/** The view model keeps the positions of the missing questions; a key is in them when its position is. */
operator fun Set<Int>.contains(key: RequiredQuestion): Boolean = key.index in this

/** The submit button and the privacy policy link closing the form. */
class FormV2DetailsViewHolder(
    val fragment: FormV2DetailsAdapter2,
    val binding: SubmitFooterBinding
) : app.list.LifecycleViewHolder(binding)

/** Footer clicks: [kind] 0 sends the answers (a signed form after its e-mail check), 1 opens the privacy policy. */
class FormV2DetailsClickListener(
    private val adapter: FormV2DetailsAdapter2,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> adapter.viewModel.submitOrCheckEmail()
            else -> view.context.startActivity(
                android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(view.context.getString(com.branelor.ruralvista.R.string.forms_privacy_policy_url))
                )
            )
        }
    }
}

/** A scale question: the slider picks one of its choices. */
class SliderQuestionViewHolder(
    val adapter: FormV2DetailsAdapter2,
    val binding: SliderBinding
) : BaseQuestionViewHolder(adapter, binding) {

    fun bindQuestion(question: ScaleQuestion) {
        reset()
        binding.item = question
        binding.sliderView.valueFrom = 1f
        binding.sliderView.valueTo = maxOf(question.scaleMax, 2).toFloat()
        binding.sliderView.stepSize = 1f
        binding.sliderView.value =
            if (question.isAnswered()) question.selectedIndex.toFloat().coerceIn(1f, binding.sliderView.valueTo) else 1f
        binding.sliderView.clearOnChangeListeners()
        binding.sliderView.addOnChangeListener(Slider.OnChangeListener { slider, value, fromUser ->
            if (fromUser) question.pick(value.toInt())
            if (fromUser) SliderChangeListener(this, question).onValueChange(slider, value)
        })
        layoutListener?.let { binding.sliderView.removeOnLayoutChangeListener(it) }
        layoutListener = SliderLayoutListener(this, question).also { binding.sliderView.addOnLayoutChangeListener(it) }
    }

    private var layoutListener: SliderLayoutListener? = null

    /** The slider's step shows beside it: [value] is the step, from 1 (picked by the user's change, not here). */
    fun updateThumbPosition(question: ScaleQuestion, value: Float) {
        binding.counterView.text = value.toInt().toString()
    }
}

val SliderBinding.slider: Slider get() = sliderView

/** Marks the scale question answered with the choice at [index]. */
fun ScaleQuestion.pick(index: Int) {
    selectedIndex = index
    answered = true
}

/** A time question: its field opens a time picker, whose time becomes the answer. */
class TimeQuestionViewHolder(
    val adapter: FormV2DetailsAdapter2,
    val binding: TimeFieldBaseBinding
) : BaseQuestionViewHolder(adapter, binding) {

    fun bindQuestion(question: DateTimeQuestion) {
        reset()
        binding.item = question
        binding.inputText.setText(question.time)
        val picker = MaterialTimePicker.Builder()
            .setTitleText(binding.root.context.getString(com.branelor.ruralvista.R.string.time_picker_title))
            .build()
        picker.addOnPositiveButtonClickListener(DateTimeClickListener(picker, this, 0))
        binding.inputText.setOnClickListener(DateTimeClickListener(picker, this, 1))
    }
}

/** The time question's row, as its picker's listener names it. */
typealias TimeFieldHolder = TimeQuestionViewHolder

internal fun android.content.Context.unwrap(): FragmentActivity {
    var context = this
    while (context !is FragmentActivity && context is android.content.ContextWrapper) context = context.baseContext
    return context as FragmentActivity
}

/** Whether the item is a section (a text between the questions) rather than a question. */
val FormAnswerItem.isSection: Boolean
    get() = informational

/** The dropdown of a multiple-option question says how many of its choices are picked. */
fun MultiSelectQuestionViewHolder.showPicked() {
    val binding = androidx.databinding.DataBindingUtil.getBinding<app.binding3.DropdownFormBinding>(itemView) ?: return
    val picked = binding.item?.options?.count { it.isSelected } ?: 0
    binding.dropdownView.setText(
        if (picked > 0) itemView.context.getString(com.branelor.ruralvista.R.string.items_selected, picked) else ""
    )
}

/** What the e-signature disclosure opens for: a question of the form, by its id and position. */
data class QuestionDisplayState(val questionId: Int, val questionPosition: Int)

/** The way to an e-signature question's disclosure agreement. */
typealias FormQuestionDialogFragment = ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment
