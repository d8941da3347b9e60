/*
 * Drives the forms v2 details screen from the app's start through openForm, which finds a form by
 * title in the list, taps it and waits for its rows. Tests answer each kind of question through
 * its row binding, tap the footer's submit button and read back what the backend stored under the
 * form's unique id. Some answers go through Material date and time pickers, and some through a
 * file chooser the test answers itself. Answers arrive as field values under
 * data[attributes][answers][] keys and are compared in order, while files arrive in a separate
 * files array. Other tests cover a load failure, a scale's untouched state, and file rows that are
 * removed or cannot be read.
 */
package com.branelor.media.sytalix.details

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import app.binding3.AttachmentItemBinding
import app.binding3.ChoiceItemBinding
import app.binding3.DateFieldBaseBinding
import app.binding3.DateTimeQuestionBinding
import app.binding3.DescriptionFieldBinding
import app.binding3.DropdownFormBinding
import app.binding3.EmailValidationBindingBase
import app.binding3.FormQuestionsBinding
import app.binding3.RadioQuestionBindingBase
import app.binding3.RecyclerSectionBinding
import app.binding3.SliderBinding
import app.binding3.SubmitFooterBinding
import app.binding3.TextInputBinding
import app.binding3.TimeFieldBaseBinding
import app.form.DateTimeQuestion
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.sytalix.binding.FormsItemBinding
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The form titled [title] opened from the forms v2 list (the sections menu's forms-service "Forms"), [beforeTap] run once the list shows; its rows once [rows] show. */
internal fun MainActivity.openForm(title: String, rows: Int, beforeTap: () -> Unit = {}): RecyclerView {
    openSection("Lincoln Elementary", "Forms", 1)
    val forms = Screens.shown<FormsV2ListFragment>(this).binding.recyclerView
    // The list must settle at exactly four forms before a title is searched, so the row index
    // below comes from a complete list.
    Screens.await { (forms.adapter?.itemCount ?: 0) == 4 }
    // Maps each row to its handler's title and keeps the index of the first match. An unknown
    // title makes first throw.
    val at = Screens.rows(forms) { DataBindingUtil.getBinding<FormsItemBinding>(it)!!.handler.title }.withIndex().first { it.value == title }.index
    beforeTap()
    Screens.tap(Screens.row(forms, at))
    val list = Screens.shown<FormV2DetailsFragment>(this).binding.recyclerView
    // A null adapter counts as 0, so with rows = 0 this wait is met as soon as the screen shows.
    // The load-failure test relies on this.
    Screens.await { (list.adapter?.itemCount ?: 0) == rows }
    return list
}

/** C11 from the app's start: a form picked in the forms list shows its questions, is answered and sent. */
@RunWith(RobolectricTestRunner::class)
class FormV2DetailsFragmentTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Parses the JSON array the backend returns for a form id's responses; each element is one
     * submitted response.
     */
    private fun responses(formId: String) =
        JsonParser.parseString(URL(server.backend.baseUrl() + "api/v1/forms/$formId/responses").readText()).asJsonArray

    @Test
    fun aFormPickedInTheListIsAnsweredAndSent() {
        val activity = Screens.start()
        val rows = activity.openForm("Class Picnic RSVP", 3)
        // a form with no brand of its own wears the school's branding
        val header = Screens.shown<FormV2DetailsFragment>(activity).binding.titleText
        // The title is waited on before it is compared, because it stays empty until the branding
        // arrives.
        Screens.await { header.text.isNotEmpty() }
        assertEquals("Lincoln Elementary", header.text.toString())
        val name = DataBindingUtil.getBinding<EmailValidationBindingBase>(Screens.row(rows, 0))!!
        // the text question shows its title over its answer
        assertEquals("Student name", name.receiveEmailText.text.toString())
        assertTrue(name.receiveEmailText.isShown)
        name.emailInput.setText("Maya Lopez")

        val attend = DataBindingUtil.getBinding<RadioQuestionBindingBase>(Screens.row(rows, 1))!!
        assertEquals(listOf("Yes", "No"), attend.radioGroup.children.map { (it as RadioButton).text.toString() }.toList())
        Screens.tap(attend.radioGroup.children.first { (it as RadioButton).text == "Yes" })
        Screens.tap(DataBindingUtil.getBinding<SubmitFooterBinding>(Screens.row(rows, 2))!!.submitButton)

        Screens.await { responses("d44e77").size() == 1 }
        val fields = responses("d44e77").single().asJsonObject["fields"].asJsonObject
        // Only keys under the answers prefix are kept, in the JSON object's key order. The
        // expected list alternates each question id with what was given for it.
        val sent = fields.keySet().filter { it.startsWith("data[attributes][answers][]") }.map { fields[it].asString }
        assertEquals(listOf("1006", "Maya Lopez", "1007", "2003"), sent)
    }

    @Test
    fun aFormThatCannotLoadStopsLoadingAndSaysWhy() {
        val activity = Screens.start()
        // beforeTap stops the backend after the list has loaded but before the form is tapped, so
        // only the form's own load fails. Passing rows = 0 lets openForm return with no rows
        // shown.
        activity.openForm("Class Picnic RSVP", 0) { server.backend.stop() }
        val progress = Screens.shown<FormV2DetailsFragment>(activity).binding.progress
        Screens.await { ShadowToast.getTextOfLatestToast() != null }
        // Once the toast explains the failure, the progress bar must be hidden again.
        assertFalse(progress.isShown)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
    }

    /** The date picker [field] opens, its date typed in its text mode ([typed], as the locale writes it) and confirmed. */
    private fun pickDate(activity: MainActivity, field: View, typed: String) {
        Screens.tap(field)
        // Runs the transaction the tap queued, so the picker fragment exists before it is searched
        // for. single fails if there is no picker or more than one.
        activity.supportFragmentManager.executePendingTransactions()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
        // Switches the picker from its calendar to text entry so the date can be typed.
        Screens.tap(picker.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle))
        // typed is written in the device locale's short date order, which is month first in the
        // tests below.
        picker.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date).editText!!.setText(typed)
        Screens.tap(picker.findViewById<View>(MaterialR.id.confirm_button))
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** The time picker [field] opens set to [hour]:[minute] (its PM button for an afternoon hour) and confirmed. */
    private fun pickTime(activity: MainActivity, field: View, hour: Int, minute: Int) {
        Screens.tap(field)
        activity.supportFragmentManager.executePendingTransactions()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.hour = hour
        picker.minute = minute
        // With the values used in this file, 15 taps PM and 9 taps nothing.
        if (hour >= 12) Screens.tap(picker.requireDialog().findViewById(MaterialR.id.material_clock_period_pm_button))
        Screens.tap(picker.requireDialog().findViewById<View>(MaterialR.id.material_timepicker_ok_button))
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** The check box titled [title] in a choice question's [options]. */
    private fun box(options: RecyclerView, title: String) =
        options.children.map { it as? CheckBox ?: DataBindingUtil.getBinding<ChoiceItemBinding>(it)!!.checkBox }.first { it.text == title }

    /** The phone, date, time, date-and-time, check-box, dropdown and scale rows answered (a tall screen shows every row) and sent. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun everyOtherQuestionTypeIsAnsweredAndSent() {
        val activity = Screens.start()
        val rows = activity.openForm("Student Info Update", 8)
        DataBindingUtil.getBinding<TextInputBinding>(Screens.row(rows, 0))!!.inputEditText.setText("5555550142")
        // the date and time rows are headed by their questions' titles
        assertEquals(listOf("Birth date", "Pick-up time"), listOf(DataBindingUtil.getBinding<DateFieldBaseBinding>(Screens.row(rows, 1))!!.titleText,
            DataBindingUtil.getBinding<TimeFieldBaseBinding>(Screens.row(rows, 2))!!.titleText).map { it.text.toString() })
        // The typed date comes back in the response as weekday, month name, day and year, as the
        // expected list shows.
        pickDate(activity, DataBindingUtil.getBinding<DateFieldBaseBinding>(Screens.row(rows, 1))!!.inputText, "12/25/2026")
        // 15 and 30 are sent as 3:30 PM followed by the UTC offset.
        pickTime(activity, DataBindingUtil.getBinding<TimeFieldBaseBinding>(Screens.row(rows, 2))!!.inputText, 15, 30)
        val visit = DataBindingUtil.getBinding<DescriptionFieldBinding>(Screens.row(rows, 3))!!
        // One row holds both a date field and a time field. Their answers are sent together as
        // year-month-day and then the 12-hour time, so 9 and 5 become 9:05 AM.
        pickDate(activity, visit.titleInputText, "01/08/2027")
        pickTime(activity, visit.descriptionInputText, 9, 5)
        val allergies = DataBindingUtil.getBinding<RecyclerSectionBinding>(Screens.row(rows, 4))!!.recyclerView
        // Waits for the inner list to bind its three options before a box is looked up in it.
        Screens.await { allergies.childCount == 3 }
        Screens.tap(box(allergies, "Nuts"))
        Screens.tap(box(allergies, "Gluten"))
        val clubs = DataBindingUtil.getBinding<DropdownFormBinding>(Screens.row(rows, 5))!!
        Screens.await { clubs.recyclerView.childCount == 3 }
        Screens.tap(box(clubs.recyclerView, "Art"))
        // the scale's middle tapped: 3 of 5
        val scale = DataBindingUtil.getBinding<SliderBinding>(Screens.row(rows, 6))!!.sliderView
        val now = SystemClock.uptimeMillis()
        // Raw touch events are sent rather than a click so that the slider reads a position. Both
        // events use the view's centre and share the same down time, with the release 50 ms later.
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, scale.width / 2f, scale.height / 2f, 0))
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, scale.width / 2f, scale.height / 2f, 0))
        Screens.tap(DataBindingUtil.getBinding<SubmitFooterBinding>(Screens.row(rows, 7))!!.submitButton)

        Screens.await { responses("e55f88").size() == 1 }
        val fields = responses("e55f88").single().asJsonObject["fields"].asJsonObject
        val sent = fields.keySet().filter { it.startsWith("data[attributes][answers][]") }.map { fields[it].asString }
        // The offset comes from DateTimeQuestion at run time, so the expected strings follow the
        // machine's time zone.
        val offset = DateTimeQuestion.getUtcOffset()
        // Question 1012 appears twice, once for each of its two ticked boxes. Question 1013, with
        // one box ticked, appears once. Question 1014 sends 3.
        assertEquals(
            listOf(
                "1008", "5555550142", "1009", "Friday, December 25, 2026", "1010", "3:30 PM $offset",
                "1011", "2027-01-08 9:05 AM $offset", "1012", "2005", "1012", "2007", "1013", "2009", "1014", "3"
            ),
            sent
        )
        // With one box ticked, the dropdown's own text shows a count rather than naming the
        // choice.
        assertEquals("1 selected", clubs.dropdownView.text.toString())
    }

    /** The scale row laid out shows its thumb's step (SliderLayoutListener) and stays unanswered until moved. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aScaleLaidOutShowsItsStepUnanswered() {
        val scale = DataBindingUtil.getBinding<SliderBinding>(Screens.row(Screens.start().openForm("Student Info Update", 8), 6))!!
        // Before any touch the counter shows step 1, yet isAnswered stays false: a shown value is
        // not an answer.
        assertEquals("1", scale.counterView.text.toString())
        assertFalse(scale.item!!.isAnswered())
    }

    /** The Lunch Account form opened from the forms list, its file-upload row's add button pressed, the chooser answering with [document]. */
    private fun pickInLunchForm(activity: MainActivity, document: Uri): RecyclerView {
        val rows = activity.openForm("Lunch Account Request", 3)
        Screens.tap(DataBindingUtil.getBinding<FormQuestionsBinding>(Screens.row(rows, 1))!!.formSubmitButton)
        // The add button must launch an activity for a result, and the wait ends once one is
        // queued.
        Screens.await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.intent.action)
        // Answers the chooser with RESULT_OK and the picked Uri, as if a document had been chosen.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(document))
        return rows
    }

    @Test
    fun aPickedFileShowsInItsRowAndIsSentWithTheResponse() {
        val activity = Screens.start()
        val lease = Uri.parse("content://com.example.documents/lease.pdf")
        // Registers 18 ASCII characters, so 18 bytes, which is the size the stored file must
        // report.
        shadowOf(activity.contentResolver).registerInputStream(lease, "lease of 12 Elm St".byteInputStream())
        val rows = pickInLunchForm(activity, lease)
        DataBindingUtil.getBinding<DateTimeQuestionBinding>(Screens.row(rows, 0))!!.inputText.setText("parent@ruralvista.example")
        val upload = DataBindingUtil.getBinding<FormQuestionsBinding>(Screens.row(rows, 1))!!

        Screens.await { upload.questionsList.childCount == 1 }
        assertEquals("lease.pdf", DataBindingUtil.getBinding<AttachmentItemBinding>(upload.questionsList.getChildAt(0))!!.attachmentName.text)
        Screens.tap(DataBindingUtil.getBinding<SubmitFooterBinding>(Screens.row(rows, 2))!!.submitButton)

        Screens.await { responses("b93e10").size() == 1 }
        val file = responses("b93e10").single().asJsonObject["files"].asJsonArray.single().asJsonObject
        // The file is sent as a multipart part under the answers' files key, not as an answer
        // field.
        assertEquals("data[attributes][answers][][files][]", file["part"].asString)
        assertEquals("lease.pdf", file["name"].asString)
        assertEquals(18, file["size"].asInt)
    }

    @Test
    fun aPickedFileRemovedLeavesItsRow() {
        val activity = Screens.start()
        val lease = Uri.parse("content://com.example.documents/lease.pdf")
        shadowOf(activity.contentResolver).registerInputStream(lease, "lease of 12 Elm St".byteInputStream())
        val upload = DataBindingUtil.getBinding<FormQuestionsBinding>(Screens.row(pickInLunchForm(activity, lease), 1))!!
        Screens.await { upload.questionsList.childCount == 1 }

        // Removing the only attachment must empty both the row's list and the question's
        // answerAttachments.
        Screens.tap(DataBindingUtil.getBinding<AttachmentItemBinding>(upload.questionsList.getChildAt(0))!!.bDeleteAttachment)
        Screens.await { upload.questionsList.childCount == 0 }
        assertEquals(0, upload.questionsList.childCount)
        assertEquals(0, upload.formQuestions!!.answerAttachments.size)
    }

    @Test
    fun aFileThatCannotBeReadIsShownAsAnErrorInItsRow() {
        val activity = Screens.start()
        // Unlike the two tests above, no stream is registered for this Uri.
        val rows = pickInLunchForm(activity, Uri.parse("content://com.example.documents/gone.pdf"))
        val upload = DataBindingUtil.getBinding<FormQuestionsBinding>(Screens.row(rows, 1))!!
        Screens.await { upload.questionsEmptyView.visibility == View.VISIBLE }
        assertEquals("The file could not be read", upload.questionsEmptyView.findViewById<TextView>(R.id.tv_error_message).text)
        // A file that could not be read must not be kept among the question's attachments.
        assertEquals(0, upload.formQuestions!!.answerAttachments.size)
    }
}
