/*
 * Window insets listener that keeps the form details root clear of the on-screen keyboard by
 * setting its margins to the current IME insets.
 */
package app.sytalix.ui

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import app.binding3.FormDetailsBinding
import app.sort.InsetsBuilder
import com.branelor.media.sytalix.details.FormV2DetailsFragment

class ImeInsetsListener(private val fragment: FormV2DetailsFragment) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // The fragment's binding must be a FormDetailsBinding, and a binding of any other type
        // throws ClassCastException here.
        val layoutView = (fragment.binding as FormDetailsBinding).root
        // Insets are read from the layout's rootWindowInsets rather than from the insets argument,
        // and WindowInsets.Type needs API 30 or later.
        val imeInsets = layoutView.rootWindowInsets.getInsets(WindowInsets.Type.ime())
        (layoutView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom
        )
        // Assigning layoutParams again makes the view request a new layout, so the changed margins
        // take effect.
        layoutView.layoutParams = layoutView.layoutParams
        // The returned insets carry only the IME type, built with InsetsBuilder.
        return InsetsBuilder.newBuilder().setInsets(WindowInsets.Type.ime(), imeInsets)
            .build()
    }

}
