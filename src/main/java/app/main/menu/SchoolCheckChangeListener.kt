/*
 * Reacts to checkbox toggles in one of two modes chosen by type. Type 0 treats the target as a
 * SubscribeViewHolder and the data as a School. Any other type treats them as a FormsListener and
 * a FormItem and keeps that listener's selection and label text in step with the box.
 */
package app.main.menu

import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import app.core.isNotEmptyList
import app.forms3.FormItem
import app.school.model.School
import forms2.FormsListener

class SchoolCheckChangeListener(val type: Int, val target: Any, val data: Any): CompoundButton.OnCheckedChangeListener {


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(type){
            0 -> {
                val holder = target as SubscribeViewHolder
                val school = data as School
                // Only unchecking is handled: if the view model holds at least one favourite and
                // this school is one, the box is checked again. That second change fires this
                // listener with isChecked true, which does nothing.
                if (!isChecked) {
                    holder.binding.viewModel?.schools?.value?.filter { it.isFavourite }
                        ?.takeIf { it.isNotEmptyList() }?.let {
                            if (school.isFavourite) holder.binding.checkBox.isChecked = school.isFavourite
                        }
                }

            }
            else -> {
                var holder = target as FormsListener
                var item = data as FormItem
                var text = item.name

                // The item's name is what is stored, so selection is tracked by name rather than
                // by item.
                if (isChecked) {
                    holder.selected.add(text)
                } else {
                    holder.selected.remove(text)
                }

                val animFadeIn =
                    AnimationUtils.loadAnimation(holder.host.context, android.R.anim.fade_in)

                // With nothing selected the label falls back to the default text; otherwise names
                // are joined, e.g. "A, B".
                if (holder.selected.size > 0) holder.label.text =
                    TextUtils.join(", ", holder.selected) else holder.label.text =
                    holder.options.defaultText
                // The fade-in replays on every toggle, whichever way it went.
                holder.label.startAnimation(animFadeIn)
            }
        }

    }
}
