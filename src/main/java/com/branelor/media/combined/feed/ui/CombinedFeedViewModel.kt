/*
 * Supplies the combined feed screen with a paged feed, the current school and the selection state.
 * The Pager builds each paging source from the injected factory. Selecting an item moves the
 * factory's startKey and invalidates the live source, so the next source starts from there.
 * feedItems is filled by setFilterList and is also the list that selectFeedItem searches.
 */
package com.branelor.media.combined.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.flow.internal.PagingState as CombinedFeedDataSourceFactory
import app.chat.threadinfo.ClassDataMapper as CombinedFeedItemListMapper
import app.model.ListItem
import app.feed.FeedItem
import app.media.feed.ActionCombinedFeedToNewsDetailsFragment
import app.school.model.Filter
import com.branelor.media.news.ui.model.NewsUI
import app.permissions.PermissionDialogViewModel as SchoolAppRepository
import app.school.usecase.CurrentSchoolUseCase
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CombinedFeedViewModel @Inject constructor(
    val combinedFeedDataSourceFactory: CombinedFeedDataSourceFactory,
    val schoolAppRepository: SchoolAppRepository,
    private val mapper: CombinedFeedItemListMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val getNotificationGroupsUseCase: SchoolsOrGroupsUseCase
) : NavigationViewModel() {
    val selectedFeedItem = MutableLiveData<ListItem?>()
    private val _feedItems = MutableLiveData<List<ListItem>>()
    val feedItems: LiveData<List<ListItem>> = _feedItems
    val schoolFlow = schoolAppRepository.dialogShownFlow

    val currentSchoolState =
        currentSchoolUseCase().asLiveData()

    /**
     * Loads pages of 20 with a first load of 20 and no placeholders; cachedIn shares the loaded
     * pages across collectors and keeps them for the view model's life.
     */
    val pagedFeed = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)) { combinedFeedDataSourceFactory.create() }
        .flow
        .cachedIn(viewModelScope)

    fun selectFeedItem(
        feedItem: ListItem?
    ) {
        // Takes the matching item from feedItems by id, so a null input, an unknown id or a null
        // list leaves null.
        selectedFeedItem.value =
            feedItems.value?.find { feedItemsList -> feedItem?.id == feedItemsList.id }

        // Example: selecting id 42 while startKey is 7 sets startKey to 42 and invalidates;
        // selecting 42 again does nothing. A miss sets startKey to null and invalidates if it
        // wasn't null already.
        if (selectedFeedItem.value?.id != combinedFeedDataSourceFactory.startKey) {
            combinedFeedDataSourceFactory.startKey = selectedFeedItem.value?.id
            combinedFeedDataSourceFactory.pagingSource?.invalidate()
        }
    }

    fun setFilterList(filters: List<Filter>) {
        // Replaces the list wholesale; an empty filter list leaves an empty list, which stops the
        // fragment's reload on a school switch.
        _feedItems.value = filters.map { mapper.toPickerItem(it.name, it.id) }
    }

    /**
     * The item must be a NewsUI, otherwise the cast throws ClassCastException.
     */
    fun onItemClick(item: FeedItem) = navigate(ActionCombinedFeedToNewsDetailsFragment(item as NewsUI))
}
