/*
 * A loading placeholder view that reads its background, a fixed soft-gray tint and its visibility
 * from styled attributes in init, then starts the placeholder animation straight away.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R
import kotlin.random.Random
import app.ui.StyleableAttrs

class PlaceHolderView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.placeHolderView).apply {
            try {
                val isRound = getBoolean(0, false)

                // A background resource given at attribute index 1 wins; without one, the round
                // flag chooses between the circle drawable and the default loading drawable.
                setBackgroundResource(
                    getResourceId(
                        1,
                        if (isRound) R.drawable.placeholder_loading_circle else R.drawable.placeholder_loading
                    )
                )

                setBackgroundTintList(
                    ContextCompat.getColorStateList(context, R.color.softGray)
                )

                val isRandomViewEnabled =
                    getBoolean(2, false)

                // With the random flag set, each instance is decided once at construction to be
                // VISIBLE or GONE, with even odds.
                visibility = if (isRandomViewEnabled.not()) View.VISIBLE
                else {
                    if (Random.nextBoolean()) View.VISIBLE else View.GONE
                }

                startAnimation(AnimationUtils.loadAnimation(context, R.anim.placeholder))
            } finally {
                recycle()
            }
        }

    }
}
