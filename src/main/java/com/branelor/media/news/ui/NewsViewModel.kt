/*
 * Supplies the news screen with a paged flow of articles that is built from the data source
 * factory and cached in the view model scope. It also exposes the current school and section as
 * LiveData, holds the selected article and navigates to an article's details.
 */
package com.branelor.media.news.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import com.branelor.media.news.ui.model.NewsUI
import news.ui.NewsDetailsAction

import mappers.NewsArticleUiMapper as NewsMapper

import app.school.model.Filter

import newsdata.NewsDataSourceFactory

import androidx.paging.Pager

import androidx.paging.PagingConfig

import results.ResultUtils

import app.ui.NavigationViewModel

import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase

@HiltViewModel
class NewsViewModel @Inject constructor(
    val newsDataSourceFactory: NewsDataSourceFactory,
    val mapper: NewsMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase,

    ) : NavigationViewModel() {

    @JvmField
    val currentSchool = currentSchoolUseCase().asLiveData()
    @JvmField
    val currentSection = currentSectionUseCase().asLiveData()

    private val mutableSelectedNews = MutableLiveData<Filter?>()
    val selectedNews: MutableLiveData<Filter?> = mutableSelectedNews

    fun selectNewsById(newsId: Long?) {
        // The id is looked up in mutableNewsList. A null id, an id with no match or a list with no
        // value yet all set the selection to null.
        mutableSelectedNews.value = mutableNewsList.value?.find { newsId == it.id }
    }

    val mutableNewsList = MutableLiveData<List<Filter>>()

    /**
     * Both the pages and the initial load hold 20 items without placeholders. cachedIn keeps the
     * loaded pages in viewModelScope, so a recreated fragment view collects them again without
     * reloading from the start.
     */
    val newsPagingFlow =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)) { newsDataSourceFactory.create() }.flow
            .cachedIn(viewModelScope)

    /** A tapped article card opens the article's details. */
    fun onNewsCardClicked(news: NewsUI) = navigate(NewsDetailsAction(news))
}
