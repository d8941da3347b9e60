package com.branelor.media.sytalix.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.form.ESignatureAcceptance
import app.form.FormAnswerItem
import app.form.TextItem
import app.form.TextQuestion
import app.forms.BrandElement
import app.init.Success
import app.school.model.SchoolBranding
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.SchoolBrandingSource
import app.sytalix.ui.FormQuestionsMapper
import app.sytalix.ui.load
import app.sytalix.ui.loadBrandCoroutine
import app.sytalix.ui.IntCodeHolder
import app.sytalix.ui.IntPair
import app.sytalix.ui.ObserveAlertsCallback
import app.sytalix.ui.MultipartDataMapper
import app.sytalix.ui.ObserveOptionsCallback
import app.sytalix.ui.submitResponses
import app.sytalix.ui.emitFilesChanged
import app.sytalix.ui.emitFileRequest
import app.ui.NavigationViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2
import forms.data.FormRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import queries.BrandRepository

/**
 * One form of Forms v2, filled in and sent: its questions ([formRepository].loadForm, listed through
 * [uiFormItemsState]), the brand it is shown with ([brandRepository], else the school's branding), the
 * e-signatures accepted on the way ([cache]) and the response ([submit], with the e-mail checked for an
 * e-signature). [formState] is the state of the last load or submit.
 */
class FormV2DetailsViewModel(
    val formRepository: FormRepository,
    val questionsMapper: FormQuestionsMapper,
    val brandRepository: BrandRepository,
    val multipartDataMapper: MultipartDataMapper,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    val schoolBrandingUseCase: SchoolBrandingSource,
    stateHandle: SavedStateHandle
) : NavigationViewModel() {

    @JvmField
    var form: FormV2? = stateHandle.get<FormV2>("form")

    val formState = MutableStateFlow<ValueSource?>(null)

    val _uiFormItemsState = MutableLiveData<List<FormAnswerItem>>()
    val uiFormItemsState: LiveData<List<FormAnswerItem>> = _uiFormItemsState

    /** Positions of the required questions left unanswered at the last submit. */
    val missingRequiredPositions = MutableLiveData<Set<Int>>(emptySet())

    /** The position of the first unanswered required question, to scroll to. */
    val _errors = MutableSharedFlow<IntCodeHolder>()

    /** A choice picked: (question position, choice position). */
    val _events = MutableSharedFlow<IntPair>()

    /** Positions of the items to draw again. */
    val formEvents = MutableSharedFlow<Int>()

    /** A file-upload question asks for files (its add button). */
    val fileRequestsFlow = MutableSharedFlow<ObserveAlertsCallback>()

    /** A file-upload question's files changed (its row shows them again). */
    val changedFilesFlow = MutableSharedFlow<ObserveOptionsCallback>()

    /** Maps the attachments cache's files back to the attachments sheet's. */
    val formMapper get() = formRepository.mapper

    /** The brand to show the form with. */
    val _brand = MutableSharedFlow<BrandElement>(replay = 1)
    val mutableBrand get() = _brand

    val brandingLoaded = MutableLiveData<Boolean>()

    /** The e-signatures accepted, by question. */
    val cache = mutableListOf<ESignatureAcceptance>()

    var isFormSaved = false

    /** The attachments each upload question (by its position in the form) holds so far. */
    val formCache = FormAttachmentCache()

    class FormAttachmentCache {
        val map = mutableMapOf<Int, List<attachments.AttachmentUI>>()
        val items: MutableMap<Int, List<attachments.AttachmentUI>>
            get() = map
    }

    /** The upload question's row at [position] shows, and answers with, the attachments the cache now holds for it. */
    suspend fun matchSelectedOptionToField(position: Int) = emitFilesChanged(this, position)

    fun requestFiles(position: Int) { viewModelScope.launch { emitFileRequest(this@FormV2DetailsViewModel, position) } }

    /** At most this many files per upload question, of at most [maxLength] MB each. */
    val pageSize = MAX_FILES
    val maxLength = MAX_FILE_SIZE_MB

    val currentDate: String
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())

    init {
        form?.let { current ->
            viewModelScope.launch { loadBrandCoroutine(current, this@FormV2DetailsViewModel) }
            viewModelScope.launch { load(current) }
        }
    }

    /** Marks the unanswered required questions; true when there are none. */
    fun validate(): Boolean {
        val items = _uiFormItemsState.value.orEmpty()
        val missing = items.indices.filter { items[it] !is TextQuestion && items[it].hasError() }.toSet()
        missingRequiredPositions.value = missing
        missing.minOrNull()?.let { position -> viewModelScope.launch { _errors.emit(IntCodeHolder(position)) } }
        return missing.isEmpty()
    }

    /** Sends the answers, with the e-mail address checked for the form's e-signature (if any). */
    fun submit(otpEmail: String?) {
        form?.uniqueId ?: return
        if (!validate()) return
        viewModelScope.launch { submitResponses(otpEmail) }
    }

    fun submitWithVerifiedEmail(email: String) = submit(email)

    /**
     * The footer's send: a form with an e-signature question first has the signer's e-mail address checked
     * (the check's result comes back through [submitWithVerifiedEmail]); any other form is sent as it is.
     */
    fun submitOrCheckEmail() {
        val uniqueId = form?.uniqueId ?: return
        if (_uiFormItemsState.value.orEmpty().none { it is TextItem }) return submit(null)
        if (validate()) navigate(app.sytalix.ui.ESignatureEmailValidationAction(uniqueId))
    }

    fun resetState() {
        formState.value = null
    }

    companion object {
        const val MAX_FILES = 5
        const val MAX_FILE_SIZE_MB = 10
    }
}
