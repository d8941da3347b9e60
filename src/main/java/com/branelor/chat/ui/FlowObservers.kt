package com.branelor.chat.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each value of this flow to [doOnChange] while [owner] is started (the chat screens' observers). */
fun <T> Flow<T>.observeWithLifecycle(owner: LifecycleOwner, doOnChange: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { doOnChange(it) }
        }
    }
}
