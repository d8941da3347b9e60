/*
 * Holds the details screen's state in two MutableStateFlows, each also exposed as LiveData for
 * data binding. The view state LiveData passes through distinctUntilChanged, so a value equal to
 * the previous one is not emitted again.
 */
package com.branelor.materials.documents.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import app.ui.NavigationViewModel
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.DocumentDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import app.chat.threadinfo.ClassDataMapper
import app.di.ActionHandler

class DocumentDetailsViewModel(
    val getFileInfo: ActionHandler,
    private val mapper: ClassDataMapper,
    val dispatcher: CoroutineDispatcher,
) : NavigationViewModel() {

    val viewStateFlow = MutableStateFlow(ViewState())

    val viewState = viewStateFlow.asLiveData().distinctUntilChanged()

    val documentDetailFlow = MutableStateFlow(DocumentDetail())

    val documentDetail = documentDetailFlow.asLiveData()

}
