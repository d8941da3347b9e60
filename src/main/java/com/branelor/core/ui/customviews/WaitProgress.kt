/*
 * A full-screen loading overlay made of a message and an indicator image. It takes clicks and
 * focus so that touches do not reach the views beneath it, and it is raised above its siblings by
 * a large elevation. Styled attributes supply the background color (index 0), whether to animate
 * the indicator (1) and the message string (2). In edit mode nothing is inflated and the lateinit
 * views stay unset, which is why every later method checks isInitialized first. Making the view
 * visible restarts the indicator animation when animation is enabled.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.StyleableAttrs
import app.ui.dpToPx
import app.ui.showLoadingAnimation
import com.branelor.ruralvista.R

class WaitProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var progressIndicator: ImageView
    var animateIndicator = false
    lateinit var progressText: TextView

    init {
        if (!isInEditMode) {
            inflate(context, R.layout.progress_indicator_element, this)
            val ta: TypedArray =
                context.obtainStyledAttributes(attrs, StyleableAttrs.waitProgressAttrs)
            try {
                // Being clickable and focusable lets the overlay consume touches meant for the
                // content behind it.
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                // 200dp of elevation draws the overlay above sibling views that have lower
                // elevation.
                elevation = dpToPx(200).toFloat()

                progressText = findViewById(R.id.progress_text)
                progressIndicator = findViewById(R.id.progress_indicator)

                // Falls back to R.string.loading_progress when the attribute is absent.
                progressText.setText(ta.getResourceId(2, R.string.loading_progress))
                animateIndicator = ta.getBoolean(1, false)
                if (animateIndicator) {
                    progressIndicator.showLoadingAnimation()
                }
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ta.getResourceId(
                            0, R.color.primary_dark_alpha
                        )
                    )
                )

            } finally {
                ta.recycle()
            }

        }


    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            // The initialized check covers edit mode, where the indicator is never inflated.
            if (::progressIndicator.isInitialized && animateIndicator) {
                progressIndicator.showLoadingAnimation()
            }

        }

        super.setVisibility(visibility)
    }

    fun setText(stringRes: Int) {
        // Both views are assigned together in init, so checking one covers the other; after the
        // text changes, the indicator's drawable is started again.
        if (::progressText.isInitialized) {
            progressText.setText(stringRes)

            (progressIndicator.drawable as Animatable?)?.start()

        }
    }

    fun setText(string: String) {
        if (::progressText.isInitialized) {
            progressText.setText(string)
            (progressIndicator.drawable as Animatable?)?.start()
        }
    }

}
