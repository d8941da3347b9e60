/*
 * Holds the state of the forms screen. It watches the current section and fetches the form behind
 * the section's forms link. It exposes the result both raw and as a Form. The step, intro and
 * conclusion holders are exposed as mutable LiveData. A conclusion reaches mediatorLive only after
 * a 300 ms delay.
 */
package com.branelor.media.forms.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.branelor.media.forms.provider.repository.api.models.FormResponse
import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.core.OnceValueHolder
import app.forms3.Form
import app.forms3.toForm
import kotlinx.coroutines.launch
import app.school.usecase.CurrentSectionUseCase
import app.ui.NavigationViewModel
import app.repository2.FeedRepository

@HiltViewModel
class FormsViewModel @Inject constructor(
    val formsRepository: FeedRepository,
    currentSectionUseCase: CurrentSectionUseCase
) : NavigationViewModel() {

    /**
     * This collection of the section flow is separate from the one in init and runs only while
     * observed; the fragment rebinds the layout on each emission.
     */
    val currentSection = currentSectionUseCase.sectionUpdates().asLiveData()

    private val _response = MutableLiveData<FormsRequestResponse>()
    val response = _response

    /** The loaded form as the layout shows it (its name and intro). */
    val form: LiveData<Form?> = _response.map { it.form?.toForm() }

    private val _fields = MutableLiveData<FormStep>()
    val fields = _fields

    private val _intro = MutableLiveData<Boolean>()
    val intro = _intro

    private val _conclusion = MutableLiveData<FormMessageState?>()

    /** The form's conclusion, shown once the answers are sent. */
    val conclusion = _conclusion

    private val _mediatorLive = MediatorLiveData<FormMessageState>()
    val mediatorLive = _mediatorLive

    /** True while the answers are being sent. */
    val isLoading = MutableLiveData<Boolean>()

    /** Sent once each time the answers go. */
    val submitEvent = MutableLiveData<OnceValueHolder<Any>>()

    init {
        // Each conclusion value is forwarded in its own coroutine after 300 ms; later changes do
        // not cancel earlier ones, so each value still arrives 300 ms after it was set.
        _mediatorLive.addSource(_conclusion.map { it }) {
            viewModelScope.launch {
                delay(300)
                _mediatorLive.value = it
            }
        }
    }

    init {
        // The current section's form loads as the section opens, from the forms link the section carries
        viewModelScope.launch {
            // Empty links are skipped and a repeated link is not fetched again; a null result from
            // getForm keeps the previous response. Collection stops when viewModelScope is
            // cancelled.
            currentSectionUseCase.sectionUpdates().map { it.forms }.filter { it.isNotEmpty() }.distinctUntilChanged().collect { url ->
                formsRepository.getForm(url)?.let { _response.value = it }
            }
        }
    }
}

/**
 * Message state passed to the screen; max starts at FormStep.FIRST_OR_FINISH_STEP and the other
 * fields are optional.
 */
data class FormMessageState(
    val show: Boolean = false,
    val formData: FormResponse? = null,
    val index: Int? = null,
    val max: Int = FormStep.FIRST_OR_FINISH_STEP,
    val direction: Int? = null
)
