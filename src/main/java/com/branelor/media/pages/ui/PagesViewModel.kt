package com.branelor.media.pages.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.pages.model.PageItem
import app.pages.usecases.PagesUseCase
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.RemoteRepository
import javax.inject.Inject

/**
 * The pages of the current Pages section: [PagesLoader][app.pages2.PagesLoader] loads them through [pagesUseCase]
 * into [mutableState] and raises [mutableFlag] when there are none (or the load failed); the tab chosen puts its
 * page in [selectedPage].
 */
@HiltViewModel
class PagesViewModel @Inject constructor(
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase,
    pagesRepository: RemoteRepository,
) : NavigationViewModel() {

    val pagesUseCase = PagesUseCase(pagesRepository, currentSchoolUseCase, currentSectionUseCase)

    val currentSection = currentSectionUseCase.currentSectionFlow().asLiveData()

    val mutableState = MutableLiveData<List<*>>()
    val pages: LiveData<List<PageItem>> = mutableState.map { it.filterIsInstance<PageItem>() }

    val mutableFlag = MutableLiveData(false)

    val selectedPage = MutableLiveData<PageItem>()
}
