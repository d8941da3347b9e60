package com.branelor.core.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.OnceValueHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/**
 * The menu state the main activity shares with its fragments: menu events, clicks on the menu button, whether the
 * menu shows, the selected menu item and whether the rooms badge is on.
 */
class SharedMenuViewModel : ViewModel() {

    val menuFlow = MutableSharedFlow<OnceValueHolder<String>>(extraBufferCapacity = 1)

    val menuClickedLiveData = MutableLiveData<Boolean>()

    private val _menuState = MutableStateFlow(true)

    /** Each change of whether the menu shows, from the time one collects it (not the state it has then). */
    val menuState: Flow<Boolean> = _menuState.drop(1)

    val selectedItem = MutableStateFlow<Int?>(null)

    val roomsBadgeEnabled = MutableStateFlow(false)

    fun showMenu(isShowMenu: Boolean) {
        _menuState.value = isShowMenu
    }
}
