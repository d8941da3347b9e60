package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.branelor.ruralvista.R

/**
 * The download button of an attachment's row (attachments_list_item): a download mark; a tap shows the loading
 * circle and starts the download, which ends with the done or the error mark.
 */
class DownloadButtonProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class State { INITIAL, LOADING, SUCCESS, ERROR }

    var state = State.INITIAL
        private set

    fun setInitial() {
        state = State.INITIAL
        setImageResource(R.drawable.ic_download)
    }

    fun setSuccess() {
        state = State.SUCCESS
        setImageResource(R.drawable.ic_success)
    }

    fun setError() {
        state = State.ERROR
        setImageResource(R.drawable.ic_error)
    }

    /** A tap on the download mark runs [onClick] while the button shows it loading. */
    fun setInitLoadingClick(onClick: () -> Unit) = setOnClickListener {
        if (state == State.INITIAL) {
            state = State.LOADING
            setImageResource(R.drawable.placeholder_loading_circle)
            onClick()
        }
    }
}
