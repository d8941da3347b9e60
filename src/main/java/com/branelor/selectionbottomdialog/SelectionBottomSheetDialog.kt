package com.branelor.selectionbottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.ClearSelectionCoroutine
import app.binding2.ListViewModel
import app.binding2.SelectionListAdapter
import app.feed.ListItem
import app.ui.search.SearchListBinding
import app.ui.search.SelectionBarBinding
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import app.model.ListItem as Row

/**
 * Bottom sheet choosing rows of a list, each school's name over its alert groups, through the selection layouts and
 * [ListViewModel]; the bar's save hands the rows first chosen and the rows chosen now to [onConfirm].
 */
class SelectionBottomSheetDialog : BottomSheetDialogFragment() {

    val viewModel by viewModels<ListViewModel>()

    private var title = ""

    private var items = emptyList<ListItem>()

    private var selected = emptyList<ListItem>()

    private var bar: SelectionBarBinding? = null

    var onConfirm: (List<ListItem>, List<ListItem>) -> Unit = { _, _ -> }

    // a school's name is a header row (id 0 in the selection list), a group a row of its own id
    private fun row(item: ListItem) = Row(item.title, if (item.schoolId == 0L) 0L else item.id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = SearchListBinding.inflate(inflater, container, false)
        val bar = SelectionBarBinding.inflate(inflater, container, false).also { this.bar = it }
        list.lifecycleOwner = viewLifecycleOwner
        list.setViewModel(viewModel)
        bar.setViewModel(viewModel)
        list.titleView.text = title
        list.listView.adapter = SelectionListAdapter(viewModel).apply { submitList(items.map(::row)) }
        viewModel.setSelection(selected.map(::row))
        bar.root.findViewById<View>(R.id.cancel_selection_button).setOnClickListener { dismiss() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submittedSelection.collect { rows ->
                onConfirm(selected, items.filter { it.schoolId != 0L && row(it) in rows })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { ClearSelectionCoroutine(this@SelectionBottomSheetDialog)() }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list.root)
            addView(bar.root)
        }
    }

    /** Labels the bar's save button [text] and, with [loadingText] null, ends the save that ran (after it failed). */
    fun setActionButton(text: String, loadingText: String?) {
        bar?.actionButton?.text = loadingText ?: text
        viewModel.loading.value = loadingText != null
    }

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<ListItem>,
            selected: Array<ListItem>,
        ): SelectionBottomSheetDialog = SelectionBottomSheetDialog().apply {
            this.title = title
            this.items = items.toList()
            this.selected = selected.toList()
            show(fragmentManager, SelectionBottomSheetDialog::class.java.simpleName)
        }
    }
}
