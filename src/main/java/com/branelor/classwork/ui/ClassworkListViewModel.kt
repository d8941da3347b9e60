package com.branelor.classwork.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.auth.session.AuthRepository
import app.badges.AssignmentBadge
import app.badges.BadgeType
import app.classwork.list.ClassworkListActionLambda
import app.core.ValueSource
import app.badges.subscription.BadgeSocketController
import app.classwork.ClassworkPagingSourceFactory
import app.model.Labeled
import app.rooms.classes.ClassesViewModel
import app.rooms.wards.WardRepository
import app.ui.NavigationViewModel
import app.ui.buildPagedListConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.asFlow
import model.AssignmentDetails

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

    /** The load state of the list's first page (loading, loaded, failed), from the current source. */
    val loadingState: LiveData<ValueSource> = pagingSourceFactory.sourceLiveData.switchMap { it.initialState }

    /** The load state the "new classwork" chip waits for. */
    val listState: LiveData<ValueSource> = loadingState

    /** The selected class, whose teacher the header names. */
    val details: LiveData<AssignmentDetails> = classesRepository.selectedClass.map { it.value }.asLiveData()

    /** The selected class's unread classwork badge, if any. */
    val countedItems: LiveData<AssignmentBadge?> = badgesNotifier.badges.map { badges ->
        badges.firstOrNull { it.type == BadgeType.CLASSWORK && it.classId == classesRepository.selectedClass.value.value.classId }
    }.asLiveData()

    /** The screen's actions: the new-classwork chip reloads the list, and so does pulling it to refresh. */
    @JvmField
    val actions = Actions(onClick = ClassworkListActionLambda(this, 0), onClose = ClassworkListActionLambda(this, 0))
    @JvmField
    val uiActions = actions

    class Actions(@JvmField val onClick: () -> Unit, @JvmField val onClose: () -> Unit)

    /** The signed-in account: a parent sees an assessment without the start button. */
    val assessmentState = authRepository.userInfoState

    /** Whether any listed item was translated, which the "translated by Google" mark shows. */
    val isTranslated: Flow<Boolean> = items.asFlow().map { list -> list.any { it.isEnabled() } }

    /** The classwork tabs' filters, by tab, and the chosen tab */
    val filters = app.stream.data.StreamFilter.entries
    var selectedTabIndex = 0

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
