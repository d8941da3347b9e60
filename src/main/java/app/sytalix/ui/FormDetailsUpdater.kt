/*
 * Applies a form's branding to the details fragment. Its primary color goes to the fragment and
 * the question adapter, its logo loads into the header, and its name fills the title.
 */
package app.sytalix.ui

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.core.isNotBlank
import app.forms.BrandElement
import app.imaging.ImageTransformation
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.ruralvista.R

internal suspend fun FormV2DetailsFragment.update(
    form: BrandElement,
) {
    // A blank form id returns here, leaving earlier branding in place.
    if (!form.id.isNotBlank()) return
    val primaryColor = form.primaryColor.toString()
    this.dateText = primaryColor
    with(individualFormAdapter) {
        this.color = primaryColor
        // The color without its leading "#", prefixed with an alpha component
        this.highlight = "#" + "20" + primaryColor.substringAfter("#")
        // All rows rebind so they pick up the new color and highlight.
        notifyDataSetChanged()
    }

    com.bumptech.glide.Glide.with(this)
        .load(form.logo)
        .centerCrop()
        .transform(ImageTransformation())
        .into(binding.headerImage)

    binding.apply {
        titleText.text = form.name
        descriptionView.background = ContextCompat.getDrawable(root.context, R.drawable.form_description_background)
    }

    // Color.parseColor throws if the stored primary color string is not a valid color.
    if (this@update.dateText.isNotBlank()) {
        binding.divider.background.setTint(Color.parseColor(this@update.dateText))
        binding.descriptionView.background?.setTint(Color.parseColor(this@update.dateText))
    }
}
