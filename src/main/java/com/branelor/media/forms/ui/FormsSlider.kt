package com.branelor.media.forms.ui

import app.forms4.FormsBinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branelor.media.forms.provider.repository.api.models.FormFieldResponse
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator

/*
 * The views of forms_fragment the forms screen reaches besides those its binding maps (the form's progress, its
 * slider of fields and the intro card over it), and the binding's view model variable.
 */

val FormsBinding.progressBar: LinearProgressIndicator
    get() = root.findViewById(R.id.progressBar)

val FormsBinding.viewPager: ViewPager2
    get() = root.findViewById(R.id.viewPager)

val FormsBinding.cardView: MaterialCardView
    get() = root.findViewById(R.id.cardView)

val FormsBinding.overlay: View
    get() = root.findViewById(R.id.overlay)

val FormsBinding.launchButton: MaterialButton
    get() = root.findViewById(R.id.launchButton)

/** The view model the layout's expressions read; setting it binds the layout again. */
var FormsBinding.viewModel: FormsViewModel?
    get() = mViewModel
    set(value) {
        mViewModel = value
        invalidateAll()
    }

/** Fills the form's slider with a page for each of its [fields], showing the page at [index]. */
fun FormsBinding.createSlider(index: Int, fields: List<FormFieldResponse>?) {
    viewPager.adapter = FormFieldsAdapter(fields.orEmpty())
    viewPager.setCurrentItem(index, false)
}

/** The slider's pages: a form field each, shown by its label (and its description, where it has one). */
class FormFieldsAdapter(private val fields: List<FormFieldResponse>) : RecyclerView.Adapter<FormFieldsAdapter.FieldPage>() {

    class FieldPage(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldPage =
        FieldPage(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: FieldPage, position: Int) {
        val field = fields[position]
        holder.text.text = listOfNotNull(field.label, field.description?.takeIf { it.isNotBlank() }).joinToString("\n")
    }

    override fun getItemCount(): Int = fields.size
}
