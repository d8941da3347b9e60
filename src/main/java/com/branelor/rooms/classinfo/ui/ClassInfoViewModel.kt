/*
 * Holds the class-info screen's state as LiveData: loading, error and empty flags, a title and the
 * teacher list. It derives from them whether the content shows. Work on the selected class starts
 * in init through ClassInfoCollectLambda, run in viewModelScope so it stops when the view model is
 * cleared.
 */
package com.branelor.rooms.classinfo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.classinfo.ClassInfoMapper
import app.classinfo.GetClassInfoUseCase
import app.classinfo.GetTeachersUseCase
import app.classinfo2.ClassInfoCollectLambda
import app.rooms.classes.ClassesViewModel
import app.rooms.wards.WardRepository
import app.ui.NavigationViewModel
import classinfo.ClassInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ui.classinfo.TeacherUI

/**
 * The class-info screen: the selected class's description ([title], shown as HTML) and its teachers, loaded again
 * each time another class is chosen.
 */
class ClassInfoViewModel(
    classInfoUseCase: ClassInfoUseCase,
    val classInfoRepository: GetClassInfoUseCase,
    val teachersRepository: GetTeachersUseCase,
    val classInfoMapper: ClassInfoMapper,
    val dispatcher: CoroutineDispatcher,
    val classesRepository: ClassesViewModel,
    val wardRepository: WardRepository
) : NavigationViewModel() {

    /**
     * The selected class as ClassInfoUseCase exposes it; the fragment reads each element's
     * value.name for its title.
     */
    val infoFlow = classInfoUseCase.selectedClass

    val isLoading = MutableLiveData(false)
    val isError = MutableLiveData(false)
    /**
     * Starts true, so the content stays hidden until something sets it false.
     */
    val isEmpty = MutableLiveData(true)
    val title = MutableLiveData("")
    val teachers = MutableLiveData<List<TeacherUI>>(emptyList())
    /**
     * Another name for teachers, the same LiveData instance.
     */
    val items: MutableLiveData<List<TeacherUI>> get() = teachers

    /** The content shows once a class's info has loaded without error. */
    val isContentVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Content shows only when none of the three flags is true; a null flag counts as not true.
        // With the initial values false, false and true, the result is false.
        val update: (Any?) -> Unit = {
            value = isLoading.value != true && isError.value != true && isEmpty.value != true
        }
        // Any change to any of the three flags recomputes the value, but only while
        // isContentVisible has an active observer.
        addSource(isLoading, update)
        addSource(isError, update)
        addSource(isEmpty, update)
    }

    init {
        // The lambda is given this view model and runs in viewModelScope, so the collection is
        // cancelled when the view model is cleared.
        viewModelScope.launch { ClassInfoCollectLambda(this@ClassInfoViewModel)() }
    }
}
