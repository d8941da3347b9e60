package com.branelor.classwork.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.auth.session.AuthRepository
import app.badges.subscription.BadgeSocketController
import app.classwork.ClassworkPagingSourceFactory
import app.model.Labeled
import app.rooms.classes.ClassesViewModel
import app.rooms.wards.WardRepository
import app.ui.NavigationViewModel
import app.ui.buildPagedListConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The classwork tab: the selected class's assignments and assessments, page by page from the class stream, and its
 * unread classwork badge, cleared while the list is shown.
 */
@HiltViewModel
class ClassworkListViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val classesRepository: ClassesViewModel,
    val pagingSourceFactory: ClassworkPagingSourceFactory,
    private val badgesNotifier: BadgeSocketController,
    wardRepository: WardRepository,
) : NavigationViewModel() {

    /** The classwork items, loaded a page at a time through [pagingSourceFactory]'s current source. */
    val items: LiveData<PagedList<Labeled>> = LivePagedListBuilder(
        object : DataSource.Factory<String, Labeled>() {
            @Suppress("UNCHECKED_CAST")
            override fun create(): DataSource<String, Labeled> = pagingSourceFactory.create() as DataSource<String, Labeled>
        },
        PagedList.Config.Builder().buildPagedListConfig()
    ).build()

    init {
        refresh()
    }

    /** The list now shows the class's classwork as it stands: the class's unread classwork badge is reset. */
    fun refresh() {
        val classId = classesRepository.selectedClass.value.value.classId
        if (classId.isNotEmpty()) {
            badgesNotifier.subscribe(classId, "classwork", viewModelScope)
        }
    }
}
