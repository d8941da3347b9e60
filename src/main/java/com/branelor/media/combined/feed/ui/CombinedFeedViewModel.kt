package com.branelor.media.combined.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.j_2
import app.feed.datasource.CombinedFeedDataSourceFactory
import app.chat.threadinfo.ClassDataMapper as CombinedFeedItemListMapper
import app.model.ListItem
import app.permissions.PermissionDialogViewModel as SchoolAppRepository
import app.school.usecase.CurrentSchoolUseCase
import app.ui.NavigationViewModel
import app.school.model.FeedType
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CombinedFeedViewModel @Inject constructor(
    private val combinedFeedDataSourceFactory: CombinedFeedDataSourceFactory,
    val schoolAppRepository: SchoolAppRepository,
    private val mapper: CombinedFeedItemListMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val getNotificationGroupsUseCase: j_2
) : NavigationViewModel() {
    val selectedFeedItem = MutableLiveData<ListItem?>()
    private val _feedItems = MutableLiveData<List<ListItem>>()
    val feedItems: LiveData<List<ListItem>> = _feedItems
    val schoolFlow = schoolAppRepository.schoolScrollPosition

    val currentSchoolState =
        currentSchoolUseCase().asLiveData()

    val pagedFeed = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)) { combinedFeedDataSourceFactory.create() }
        .flow
        .cachedIn(viewModelScope)

    init {
        // The current school's combined feed section (its news or live feed section when it has none): the feed is paged afresh when it changes
        viewModelScope.launch {
            currentSchoolUseCase().collect { school ->
                val feed = school.sections.firstOrNull { it.type == FeedType.COMBINED_FEED }
                    ?: school.sections.firstOrNull { it.type == FeedType.NEWS || it.type == FeedType.LIVE_FEED }
                if (feed != null && feed.id != combinedFeedDataSourceFactory.sectionId) {
                    combinedFeedDataSourceFactory.sectionId = feed.id
                    combinedFeedDataSourceFactory.pagingSource?.invalidate()
                }
            }
        }
    }

    fun selectFeedItem(
        feedItem: ListItem?
    ) {
        selectedFeedItem.value =
            feedItems.value?.find { feedItemsList -> feedItem?.id == feedItemsList.id }

        if (selectedFeedItem.value?.id != combinedFeedDataSourceFactory.startKey) {
            combinedFeedDataSourceFactory.startKey = selectedFeedItem.value?.id
            combinedFeedDataSourceFactory.pagingSource?.invalidate()
        }
    }
}
