package com.branelor.core.ui.customviews.blurkit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container drawn over a dialog's background; its children are laid out as in a FrameLayout. */
class BlurLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
