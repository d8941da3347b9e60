/*
 * Builds the rows of a form details list by mapping each QuestionUI item to a numeric view type.
 * That type picks the binding layout and holder in createHolder, and bindItem casts the item back
 * to the matching question class for that holder. A footer row with the submit button and privacy
 * policy link follows the questions whenever the list has items. Partial updates come in as
 * payloads: a Boolean shows or hides a radio group, and an AttachmentsPayload refreshes a file
 * upload row without a full rebind. Each holder has its own lifecycle, which is synced on attach
 * and lowered to CREATED on detach.
 */
package app.sytalix.ui

import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DateFieldBaseBinding
import app.binding3.DateTimeQuestionBinding
import app.binding3.DescriptionFieldBinding
import app.binding3.DropdownFormBinding
import app.binding3.EmailValidationBindingBase
import app.binding3.ExpandableTextBinding
import app.binding3.FormQuestionsBinding
import app.binding3.RadioGroupDropdownBinding
import app.binding3.RadioQuestionBindingBase
import app.binding3.RecyclerSectionBinding
import app.binding3.SignatureQuestionBinding
import app.binding3.SliderBinding
import app.binding3.SubmitFooterBinding
import app.binding3.TextInputBinding
import app.binding3.TimeFieldBaseBinding
import app.core.isNotBlank
import app.core.isPositive
import app.form.AttachmentsPayload
import app.form.DateTimeQuestion
import app.form.ESignatureQuestion
import app.form.EmailQuestion
import app.form.FileUploadQuestion
import app.form.MultipleOptionQuestion
import app.form.MultipleSelectionQuestion
import app.form.PhoneNumberQuestion
import app.form.QuestionUI
import app.form.ScaleQuestion
import app.form.SectionElement
import app.form.SingleOptionQuestion
import app.form.SingleSelectionQuestion
import app.form.ChoiceItem as TextQuestion
import app.list.TypedLifecycleListAdapter as LifecycleListAdapter
import app.list.LifecycleViewHolder
import app.main.menu.MultiItemDiffCallback
import androidx.core.content.ContextCompat
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.ruralvista.R

/**
 * viewModel is read directly only for pageSize, which limits how many attachments a file upload
 * row accepts before its button is disabled.
 */
class FormV2DetailsAdapter2(
   val viewModel : FormV2DetailsViewModel,

) : LifecycleListAdapter<QuestionUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    var errorColor = ""

    /**
     * Made public so callers outside the adapter can read items by position. Only question
     * positions are valid here; the footer position has no backing item.
     */
    public override fun getItem(position: Int): QuestionUI = super.getItem(position)

    /** The brand's primary colour, and its light tint for highlights (set with the brand). */
    var color = ""
    var highlight = ""
    var placeholder = ""

    /**
     * For example, 3 questions give a count of 4, with the footer at position 3. An empty list
     * gets no footer, so nothing is shown.
     */
    override fun getItemCount(): Int {

       // One extra row for the footer when there are items
       return if (isPositive(super.getItemCount()))
        super.getItemCount() + 1 else super.getItemCount()

    }

    override fun getItemViewType(position: Int): Int {

        // The last position is always the footer, so this check must run before getItem is called;
        // calling getItem there would be out of range.
        return if(position == itemCount - 1) {
            6
        } else {
            // The first matching `is` branch wins, so if one of these classes extends another, the
            // more specific check has to come first. An item of any other class throws.
            when (val item = getItem(position)) {
                is TextQuestion -> 0
                is SectionElement -> -1
                is SingleSelectionQuestion -> 3
                is SingleOptionQuestion -> 1
                is MultipleSelectionQuestion -> 4
                is MultipleOptionQuestion -> 2
                is ScaleQuestion -> 5
                is PhoneNumberQuestion -> 7
                is EmailQuestion -> 8
                is ESignatureQuestion -> 12
                is FileUploadQuestion -> 13
                is DateTimeQuestion -> {
                    // "date" maps to the date picker holder (10) and "time" to the time holder
                    // (11). Any other value, including null, gets the general date-time holder
                    // (9).
                    when (item.dateTimeType) {
                        "date" -> 10
                        "time" -> 11
                        else -> 9
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        bindItem(holder,position)
    }

    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, the same path as the two-argument overload.
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            // Only the first payload is examined, and any others are ignored. A Boolean toggles
            // just the radio group of a QuestionViewHolder and leaves the rest of the row as
            // bound.
            if(payloads.first() is Boolean){
                if(holder is QuestionViewHolder){
                    val visibility = holder.binding.radioGroup
                    visibility.visibility = if(payloads.first() as Boolean) View.VISIBLE else View.GONE
                }
            }

            if(payloads.first() is AttachmentsPayload && holder is FileUploadQuestionViewHolder){
                val attachmentPayload = payloads.first() as AttachmentsPayload
                val uploadHolder = holder

                val files = attachmentPayload.attachments

                val rvAttachments = uploadHolder.binding.questionsList
                // A new AttachmentListAdapter is built on every attachments payload, tied to the
                // holder's currentPosition, and it replaces any adapter set before.
                val attachmentAdapter = AttachmentListAdapter( uploadHolder.parentAdapter.viewModel,uploadHolder.currentPosition).apply {
                    submitList(files)
                }
                rvAttachments.adapter = attachmentAdapter

                val questionBinding = uploadHolder.binding.formQuestions
                questionBinding?.let {
                    // The existing answerAttachments list is cleared and refilled in place rather
                    // than replaced, so anything holding that same list sees the new files.
                    val currentList = it.answerAttachments
                    currentList.clear()
                    currentList.addAll(files)
                }

                // Example: with a pageSize of 5, four files keep the button enabled and a fifth
                // disables it.
                if ( attachmentPayload.attachments.size < viewModel.pageSize ){
                    uploadHolder.binding.submitButton.isEnabled = true
                } else {
                    uploadHolder.binding.submitButton.isEnabled = false
                }

                val errorMessage = attachmentPayload.errorMessage
                val contentCard = uploadHolder.binding.contentLayout
                val emptyView = uploadHolder.binding.emptyView

                // A non-blank message shows the error view with its text and puts the error border
                // on the card. A blank one hides the view and removes the background.
                if (errorMessage.isNotBlank()) {
                    emptyView .visibility = View.VISIBLE
                    contentCard.background = ContextCompat.getDrawable(uploadHolder.binding.root.context, R.drawable.question_error_border)
                    emptyView.findViewById<TextView>(R.id.tv_error_message).text = errorMessage
                } else {
                    emptyView .visibility = View.GONE
                    contentCard.background = null
                }
            }
        }
    }



    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        attachHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        detachHolder(holder)
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        // Each number here must match what getItemViewType returns for the question class that
        // bindItem casts to for the same holder. For example, 10 gives a
        // DatePickerQuestionViewHolder, which is bound with a DateTimeQuestion.
        return when (viewType) {
            -1 -> {
                val item = ExpandableTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionElementViewHolder(this, item)
            }

            0 -> {
                val binding = EmailValidationBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                TextAnswerViewHolder(this, binding)
            }

            1 -> {
                val item = RadioGroupDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionViewHolder(this, item)
            }

            2 -> {
                val item = DropdownFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MultiSelectQuestionViewHolder(this, item)
            }

            3 -> {
                val binding = RadioQuestionBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleSelectViewHolder(this, binding)
            }

            4 -> {
                val item = RecyclerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChoiceQuestionViewHolder(this, item)
            }

            5 -> {
                val binding = SliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SliderQuestionViewHolder(this, binding)
            }

            6 -> {
                val binding = SubmitFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormV2DetailsViewHolder(this, binding)
            }

            7 -> {
                val binding = TextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextQuestionViewHolder2(this,binding)
            }

            8 -> {
                val binding = DateTimeQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextQuestionViewHolder(this, binding)
            }

            9 -> {
                val binding = DescriptionFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DateTimeQuestionViewHolder(this, binding)
            }

            10 -> {
                val item = DateFieldBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DatePickerQuestionViewHolder(this, item)
            }

            11 -> {
                val binding = TimeFieldBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TimeQuestionViewHolder(this, binding)
            }

            12 -> {
                val binding = SignatureQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SignatureQuestionViewHolder(this, binding)
            }

            13 -> {
                val binding = FormQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FileUploadQuestionViewHolder(this, binding)
            }

            else -> {
                // Any unlisted type falls back to the single-selection layout. getItemViewType
                // produces no such value for the items it accepts.
                val binding = RadioQuestionBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleSelectViewHolder(this, binding)
            }
        }
    }


    override fun attachHolder(holder: LifecycleViewHolder) {
        // Brings the holder's own lifecycle back in step when it reappears on screen.
        holder.syncLifecycleState()
    }

    override fun detachHolder(holder: LifecycleViewHolder) {
        // resumePending is set first, and then the registry drops to CREATED. Lowering the
        // registry this way moves observers of a resumed holder through pause and stop while it is
        // off screen.
        holder.resumePending = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED

    }

    fun bindItem(holder: LifecycleViewHolder, position: Int) {

        // Each cast below relies on the view type chosen for the same position. A holder paired
        // with another question class would throw ClassCastException.
        when (holder) {

            is FormV2DetailsViewHolder -> {

                // Listener code 0 is the submit button and 1 is the privacy policy link, both sent
                // to holder.fragment.
                val where = holder.binding
                val adapter = holder.fragment
                where.submitButton.setOnClickListener(FormV2DetailsClickListener(adapter, 0))
                where.privacyPolicyLink.setOnClickListener(FormV2DetailsClickListener(adapter, 1))
            }

            is TextAnswerViewHolder -> {
                val question = getItem(position) as TextQuestion
                // Recycled holders may carry an earlier question, so the binding is reset before
                // the new answerOption is assigned.
                holder.resetBinding()
                val binding = holder.binding .apply {
                    answerOption = question
                }

                // A limit that passes isPositive, say 200, caps typing at 200 characters.
                // Otherwise the empty array removes any length filter left over from a recycled
                // row.
                if(isPositive(question.limit)){
                    holder.binding.emailInput.filters = arrayOf(InputFilter.LengthFilter(question.limit))
                } else {
                    holder.binding.emailInput.filters = emptyArray<InputFilter>()
                }

                // This runs only when the live value is non-null. A match needs both the question
                // and holder.errorPosition, so the same question at another position does not
                // match.
                holder.uiState.viewModel.missingRequiredPositions.value?.let { errors ->
                    // Errors are keyed by question and its position in the list
                    if(QuestionPosition(question, holder.errorPosition) in errors) {
                        // A blank errorColor skips the tint, but the divider and error border are
                        // still shown. A non-blank value must be a format Color.parseColor
                        // accepts, or it throws IllegalArgumentException.
                        if (holder.uiState.errorColor.isNotBlank()) {
                            binding.validationDescription.setTextColor(
                                Color.parseColor(
                                    holder.uiState.errorColor
                                )
                            )
                            binding.emailInputLayout.setBoxStrokeColor(Color.parseColor(holder.uiState.errorColor))
                        }
                        binding.divider.visibility = View.VISIBLE
                        binding.rootLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.question_error_border)
                    } else {
                        binding.divider.visibility = View.GONE
                        binding.rootLayout.background = null
                    }
                }

            }

            is SectionElementViewHolder -> {
                holder.bindQuestion(getItem(position) as SectionElement)
            }

            is TextQuestionViewHolder2 -> {
                holder.bindQuestion(getItem(position) as PhoneNumberQuestion)
            }
            is TextQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as EmailQuestion)
            }

            is DateTimeQuestionViewHolder-> {
                // All three date-time holders are bound with a DateTimeQuestion; the holder was
                // already chosen from dateTimeType.
                holder.bind(getItem(position) as DateTimeQuestion)
            }
            is TimeQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as DateTimeQuestion)
            }
            is DatePickerQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as DateTimeQuestion)
            }

            is SingleSelectViewHolder -> {
                holder.bind(getItem(position) as SingleSelectionQuestion)
            }

            is QuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as SingleOptionQuestion)
            }

            is ChoiceQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as MultipleSelectionQuestion)
            }

            is MultiSelectQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as MultipleOptionQuestion)
            }
            is SliderQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as ScaleQuestion)
            }

            is SignatureQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as ESignatureQuestion)
            }

            is FileUploadQuestionViewHolder -> {
                holder.bindQuestion(getItem(position) as FileUploadQuestion)
            }


        }

    }

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(26)
    }
}
