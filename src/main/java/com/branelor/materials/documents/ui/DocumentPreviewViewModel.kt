/*
 * Keeps the preview screen's state, which starts as a loading label wrapped in OnceValueHolder and
 * is exposed as LiveData. Navigation requests are forwarded through the base class's navigate, and
 * classesFlow reads the selected class from the injected ClassesViewModel.
 */
package com.branelor.materials.documents.ui

import androidx.lifecycle.asLiveData
import androidx.navigation.NavDirections
import app.ui.NavigationViewModel
import app.rooms.classes.ClassesViewModel
import com.branelor.core.ui.ViewState
import com.branelor.ruralvista.R
import app.core.OnceValueHolder
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentPreviewViewModel(val classesRepository: ClassesViewModel) : NavigationViewModel() {

    val viewState = MutableStateFlow(OnceValueHolder(ViewState(label = R.string.loading_progress)))
    val viewStateFlow = viewState.asLiveData()

    val classesFlow = classesRepository.selectedClass

    /** Leaves the preview for [direction] (the document's details). */
    fun sendEvent(direction: NavDirections) = navigate(direction)

}
