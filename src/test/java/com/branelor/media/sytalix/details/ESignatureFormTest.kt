/*
 * Runs the signed-form path twice. The first test goes through the screens: opening the form,
 * agreeing to the disclosure, signing, proving the e-mail with the mailed code and submitting. The
 * second goes straight to FormV2DetailsViewModel with an address that was never proved. Both read
 * what reached the backend through get, which parses the JSON array at a backend path. The screen
 * test re-reads row bindings and the details list after each step that rebuilds them, and waits on
 * view state before each tap.
 */
package com.branelor.media.sytalix.details

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.binding3.EmailValidationBindingBase
import app.binding3.RadioGroupDropdownBinding
import app.binding3.RadioOptionBinding
import app.binding3.SignatureQuestionBinding
import app.binding3.SubmitFooterBinding
import app.core.ErrorUiState
import app.di.BackendRule
import app.di.ViewModelMapTest
import app.form.ChoiceItem
import app.form.MultipleChoiceQuestion
import app.form.TextItem
import app.di.Screens
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** C11 with B8 from the app's start: a form's e-signature is agreed to, the signer's e-mail checked by its code, and the signed form sent. */
@RunWith(RobolectricTestRunner::class)
class ESignatureFormTest {

    @get:Rule
    val server = BackendRule()

    private fun get(path: String) = JsonParser.parseString(URL(server.backend.baseUrl() + path).readText()).asJsonArray

    @Test
    fun aSignedFormIsSentWithItsCheckedEmail() {
        val activity = Screens.start()
        var rows = activity.openForm("Field Trip Permission", 4)
        DataBindingUtil.getBinding<EmailValidationBindingBase>(Screens.row(rows, 0))!!.emailInput.setText("Maya Lopez")
        Screens.tap(DataBindingUtil.getBinding<RadioGroupDropdownBinding>(Screens.row(rows, 1))!!.dropdownView)
        // the tap opens the options in the row as the list binds it again
        val attend = DataBindingUtil.getBinding<RadioGroupDropdownBinding>(Screens.row(rows, 1))!!
        Screens.tap(attend.radioGroup.children.map { DataBindingUtil.getBinding<RadioOptionBinding>(it)!!.radioButton }
            .first { it.text == "Yes" })
        // The tap leaves the details screen for the disclosure fragment, and submitting that
        // fragment brings the details back. The list is then looked up afresh rather than reusing
        // the old reference.
        Screens.tap(DataBindingUtil.getBinding<SignatureQuestionBinding>(Screens.row(rows, 2))!!.addSignatureButton)

        Screens.tap(Screens.shown<ESignatureDisclosureAgreementFragment>(activity).binding.submitButton)

        rows = Screens.shown<FormV2DetailsFragment>(activity).binding.recyclerView
        Screens.await { (rows.adapter?.itemCount ?: 0) == 4 }
        val signature = DataBindingUtil.getBinding<SignatureQuestionBinding>(Screens.row(rows, 2))!!
        // Once the disclosure is agreed, the signature row swaps its add button for a typed-name
        // field.
        assertEquals(View.VISIBLE, signature.defaultTextInputLayout.visibility)
        assertEquals(View.GONE, signature.addSignatureButton.visibility)
        signature.signatureInput.setText("Ana Lopez")
        Screens.tap(DataBindingUtil.getBinding<SubmitFooterBinding>(Screens.row(rows, 3))!!.submitButton)

        val check = Screens.shown<ESignatureEmailValidationFragment>(activity).binding
        check.answerInput.setText("parent@example.com")
        // Waits for the typed address to enable the button before tapping it.
        Screens.await { check.submitButton.isEnabled }
        Screens.tap(check.submitButton)
        Screens.await { check.authCodeLayout.visibility == View.VISIBLE }
        val code = get("_stub/outbox").map { it.asJsonObject }.last { it["to"].asString == "parent@example.com" }["code"].asString
        // Spreads the code one character per box by index. The code needs at least as many
        // characters as otpView has boxes, or code[i] throws.
        check.otpView.editTexts.forEachIndexed { i, box -> box.setText(code[i].toString()) }
        Screens.tap(check.submitButton)

        Screens.await { get("api/v1/forms/f7c1a2/responses").size() == 1 }
        val response = get("api/v1/forms/f7c1a2/responses").single().asJsonObject
        assertEquals("parent@example.com", response["otp_email"].asString)
        val sent = response["fields"].asJsonObject.entrySet().map { it.value.asString }
        // containsAll ignores both order and field names. The list itself is the failure message,
        // so a mismatch shows everything that was sent.
        assertTrue(sent.toString(), sent.containsAll(listOf("1001", "Maya Lopez", "1002", "2001", "1003", "Ana Lopez")))
    }

    @Test
    fun aSignedFormWithAnUncheckedEmailIsRefused() {
        // Starts the details view model straight from an intent carrying the form, skipping both
        // the list and the code check.
        val intent = Intent().putExtra("form", FormV2(id = "3100", uniqueId = "f7c1a2", brandId = "brand-1"))
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[FormV2DetailsViewModel::class.java]
        Screens.await { viewModel.uiFormItemsState.value != null }
        val items = viewModel.uiFormItemsState.value!!
        (items[0] as ChoiceItem).answerText = "Maya Lopez"
        (items[1] as MultipleChoiceQuestion).options.first().isSelected = true
        (items[2] as TextItem).answerText = "Ana Lopez"

        // No code was ever sent to this address or checked, so submitting with it must end in
        // ErrorUiState with no response stored.
        viewModel.submitWithVerifiedEmail("stranger@example.com")

        Screens.await { viewModel.formState.value is ErrorUiState }
        assertTrue(viewModel.formState.value is ErrorUiState)
        assertEquals(0, get("api/v1/forms/f7c1a2/responses").size())
    }
}
