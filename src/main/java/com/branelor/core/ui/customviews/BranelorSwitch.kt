package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ThreeViewBindingBase
import com.branelor.ruralvista.R

/**
 * The two-sided switch of the main screen's bottom bar (`branelor_switch`): the primary label is the public side, the
 * secondary label the classroom side; [checked] is the secondary side. A tap flips it and tells the listener.
 */
class BranelorSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ThreeViewBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.branelor_switch, this, true)

    var checked: Boolean = false

    private var switchChangedListener: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener {
            checked = !checked
            refresh()
            switchChangedListener?.invoke(checked)
        }
        refresh()
    }

    fun setSwitchChangedListener(listener: (Boolean) -> Unit) {
        switchChangedListener = listener
    }

    /** Shows [checked] on the labels: the selected side is marked selected. */
    fun refresh() {
        binding.primaryLabel.isSelected = !checked
        binding.secondaryLabel.isSelected = checked
    }
}
