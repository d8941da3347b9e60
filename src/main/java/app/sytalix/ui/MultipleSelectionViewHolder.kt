/*
 * Binds one checkbox answer option: it sets the bound item, tints the checkbox in the brand color
 * when one is set, and installs a click listener carrying this item.
 */
package app.sytalix.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.form.AnswerOption
import com.branelor.ruralvista.R
import app.core.isNotBlank
import app.binding3.ChoiceItemBinding as MultipleSelectionItemBinding

class MultipleSelectionViewHolder(
    val adapter: FormV2DetailsAdapter,
    val binding: MultipleSelectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnswerOption) {
        binding.item = item
        // With a blank brandColor the checkbox keeps its layout styling and only the item and
        // listener change; a color string Color.parseColor cannot read throws.
        if (adapter.brandColor.isNotBlank()) {
            // Uses the brand color for both checked and unchecked states, so the box tint is the
            // same either way.
            val greyColorStateList =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                    intArrayOf(
                        Color.parseColor(adapter.brandColor),
                        Color.parseColor(adapter.brandColor)
                    )
                )
            val whiteColorStateList =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(Color.WHITE)
                )
            binding.checkBox.setBackgroundTintList(greyColorStateList)
            val context = binding.root.context
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_check_square
            )
            val drawable2 = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_check)
            drawable?.setTintList(greyColorStateList)
            drawable2?.setTintList(whiteColorStateList)
            // Stacks the white check mark over the brand-tinted square and places them at the
            // checkbox's end; negative insets let a layer extend past the drawable's bounds.
            val layerDrawable = LayerDrawable(arrayOf(drawable, drawable2))
            layerDrawable.setLayerInset(0, -50, -32, -200, -100)
            layerDrawable.setLayerInset(1, -43, -22, -3, -18)
            binding.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, layerDrawable, null)
        }
        // A new listener on each bind ties the click to the current item, since recycled holders
        // are rebound to other options.
        binding.checkBox.setOnClickListener(ItemClickListener(adapter, item, 1))
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
