/*
 * Shows a form for reporting a message, with a reason picker, a free-text field and a character
 * counter. setupViews binds the form, sends clicks and reason changes to listener objects that
 * call back here, and observes loading, message and file LiveData from a fragment-scoped
 * MessagesThreadViewModel. The choices are collected in replyDraft, whose formId comes from the
 * item navigation argument. Each text change or reason change goes through updateCharCounter,
 * which updates the label and passes the count to the view model.
 */
package com.branelor.chat.ui

import app.chat.model.FlagMessageForm
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.observer.CallbackObserver
import app.ui.NavigationViewModel
import app.chat2.ReportMessageClickListener
import app.chat2.ReportMessageObserver
import app.chat2.ReportMessageFragmentArgs
import app.chat2.ReportReason
import app.chat2.ReportReasonListener
import app.databinding2.ReportMessageBaseBinding
import app.databinding2.ReportMessageFormBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData

@AndroidEntryPoint
class ReportMessageFragment : Hilt_ReportMessageFragment<ReportMessageBaseBinding>() {

    private val argsLazy by navArgs<ReportMessageFragmentArgs>()
    private val viewModelLazy by viewModels<MessagesThreadViewModel>()
    override val baseViewModel: NavigationViewModel
        get() = messagesViewModel
    /**
     * Gathers the reason and the target id before submission.
     */
    internal val replyDraft = FlagMessageForm()

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass each time the screen comes back to the foreground.
        baseBinding.root.requestLayout()
    }

    override val layoutId: Int
        get() = R.layout.fragment_report_message

    // The chat module's data-binding mapper isn't in the build: the screen makes its binding itself.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ReportMessageBaseBinding =
        ReportMessageFormBinding(inflater.inflate(layoutId, container, false))

    override fun setupViews() {
        with(baseBinding) {
            reasonLabel.setText(
                SpannableString(
                    getString(
                        R.string.report_reason,
                    )
                ).apply {
                    // The range 18 to 19 is end-exclusive, so only the single character at index
                    // 18 is colored red; report_reason must be at least 19 characters long or
                    // setSpan throws IndexOutOfBoundsException.
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        18,
                        19,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            reasonGroup.setOnCheckedChangeListener(ReportReasonListener(this@ReportMessageFragment))
            with(etReport) {
                // A null Editable counts as 0, so clearing the field resets the counter.
                addTextChangedListener { text ->
                    updateCharCounter(text?.length ?: 0)
                }
            }
            submitButton.setOnClickListener(ReportMessageClickListener(this@ReportMessageFragment, 0))

            messagesViewModel.loadingLive.observe(
                viewLifecycleOwner,
                CallbackObserver(16, ReportMessageObserver(this@ReportMessageFragment, 0))
            )

            messagesViewModel.messageLive.observe(
                viewLifecycleOwner,
                CallbackObserver(16, ReportMessageObserver(this@ReportMessageFragment, 1))
            )

            messagesViewModel.msgFileLive.observe(
                viewLifecycleOwner,
                CallbackObserver(16, ReportMessageObserver(this@ReportMessageFragment, 2))
            )

            toolbar.setNavigationOnClickListener(ReportMessageClickListener(this@ReportMessageFragment, 1))
        }
        // navArgs reads the arguments lazily here, so this throws if the screen was opened without
        // its item argument.
        replyDraft.formId = argsLazy.item.id
    }

    fun onReportReasonChanged(reportReason: ReportReason) {
        // Stores the enum's toString form, its name unless toString is overridden.
        replyDraft.reasonType = reportReason.toString()
        (messagesViewModel.isRefreshingLive as MutableLiveData<Boolean>).postValue(true)
        // Recomputes the counter from the current text, so a reason change sends the count to the
        // view model again.
        baseBinding.etReport.text?.let { updateCharCounter(it.length) }
    }

    fun updateCharCounter(currentCount: Int) {
        // For example, 12 typed characters give format(char_counter, 12, 5000), and the fixed 5000
        // fills the second slot.
        baseBinding.charCount.text =
            String.format(getString(R.string.char_counter), currentCount, 5000)
        messagesViewModel.handleCharCountChanged(currentCount)
    }
    val messagesViewModel: MessagesThreadViewModel get() = viewModelLazy
}
