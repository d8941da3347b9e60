/*
 * A radio button that can be unchecked by tapping it again: toggling it while checked clears its
 * RadioGroup's selection instead of leaving it on.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import com.facebook.stetho.R
import com.google.android.material.radiobutton.MaterialRadioButton

class ToggleableRadioButton  @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs,defStyleAttr){

    // Toggling a checked button clears the selection of its group.
    override fun toggle() {
        if (isChecked) {
            val parent = parent
            // Only a RadioGroup parent can be cleared; under any other parent, a checked button
            // stays checked.
            if (parent is RadioGroup) {
                parent.clearCheck()
            }
        } else {
            super.toggle()
        }
    }



}
