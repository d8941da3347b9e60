package com.branelor.media.forms.ui

import app.forms4.FormsBinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.chat2.ClickDispatcher
import app.forms3.toForm
import forms.FormsBuilder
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

/**
 * Fills the form's slider with a page for each of its [fields] (the inputs [FormsBuilder] builds for them) and the
 * submit page, showing the page at [index]. The submit button sends the answers ([ClickDispatcher]'s case 6).
 */
fun FormsBinding.createSlider(index: Int, fields: List<FormFieldResponse>?) {
    val fragment = FragmentManager.findFragment<FormsFragment>(root)
    val form = fragment.viewModel.response.value?.form?.copy(fields = fields)?.toForm() ?: return
    val builder = FormsBuilder(root.context, form)
    builder.container = viewPager
    fragment.submitButton = builder.submitButton
    fragment.submitButton.setOnClickListener(ClickDispatcher(6, fragment, builder, form))
    viewPager.adapter = FormFieldsAdapter(builder.pages())
    viewPager.setCurrentItem(index, false)
}

/** The slider's pages, each its own view type so that a page keeps its answers as the slider moves. */
class FormFieldsAdapter(private val pages: List<View>) : RecyclerView.Adapter<FormFieldsAdapter.PageHolder>() {

    class PageHolder(frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            (pages[viewType].parent as? ViewGroup)?.removeView(pages[viewType])
            addView(pages[viewType])
        })

    override fun onBindViewHolder(holder: PageHolder, position: Int) = Unit

    override fun getItemCount(): Int = pages.size
}
