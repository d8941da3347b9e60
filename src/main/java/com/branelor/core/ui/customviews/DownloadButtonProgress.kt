package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton

/**
 * The download button of an attachment's row (attachments_list_item), laid out by the module's download_progress_button:
 * its button shows the download mark; a tap shows the loading circle in its place and starts the download, which ends
 * with the done or the error mark.
 */
class DownloadButtonProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { INITIAL, LOADING, SUCCESS, ERROR }

    var state = State.INITIAL
        private set

    private val layout: ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_progress_button, this, true)
    private val button: MaterialButton = layout.root.findViewById(R.id.download_button)
    private val progress: View = layout.root.findViewById(R.id.progress_loading)

    private fun show(state: State, icon: Int) {
        this.state = state
        button.visibility = if (state == State.LOADING) View.INVISIBLE else View.VISIBLE
        progress.visibility = if (state == State.LOADING) View.VISIBLE else View.GONE
        if (icon != 0) button.setIconResource(icon)
    }

    fun setInitial() = show(State.INITIAL, R.drawable.ic_download)

    fun setSuccess() = show(State.SUCCESS, R.drawable.ic_success)

    fun setError() = show(State.ERROR, R.drawable.ic_error)

    /** A tap on the download mark runs [onClick] while the button shows it loading. */
    fun setInitLoadingClick(onClick: () -> Unit) = button.setOnClickListener {
        if (state == State.INITIAL) {
            show(State.LOADING, 0)
            onClick()
        }
    }
}
