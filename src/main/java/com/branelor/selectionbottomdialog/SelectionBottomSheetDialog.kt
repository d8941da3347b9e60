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
import app.binding2.SearchQueryListener
import app.binding2.SelectionListAdapter
import app.feed.ListItem
import app.ui.search.SearchListBinding
import app.ui.search.SelectionBarBinding
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import app.model.ListItem as Row
import app.model.Language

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

    lateinit var binding: SearchListBinding

    var onConfirm: (List<ListItem>, List<ListItem>) -> Unit = { _, _ -> }

    // the rows offered and their adapter, which the search narrows (SearchQueryListener)
    lateinit var adapter: SelectionListAdapter
    var list = emptyList<Row>()

    // a settings picker's options (schools' rows or languages) and what its save hands on: the one picked, or all picked
    private var options: List<Any>? = null
    private var onPicked: ((Any?) -> Unit)? = null
    private var onPickedAll: ((List<*>) -> Unit)? = null
    private var pickedOptions = emptyList<Any>()
    private var flags: BooleanArray? = null

    private fun optionRow(option: Any) = option as? Row ?: Row((option as Language).name, options!!.indexOf(option) + 1L)

    // a school's name is a header row (id 0 in the selection list), a group a row of its own id
    private fun row(item: ListItem) = Row(item.title, if (item.schoolId == 0L) 0L else item.id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val searchList = SearchListBinding.inflate(inflater, container, false).also { binding = it }
        val bar = SelectionBarBinding.inflate(inflater, container, false).also { this.bar = it }
        searchList.lifecycleOwner = viewLifecycleOwner
        searchList.setViewModel(viewModel)
        bar.setViewModel(viewModel)
        searchList.setSearchText(title)
        flags?.let { (search, single, saveEmpty) ->
            viewModel.searchEnabled.value = search
            viewModel.singleChoice.value = single
            viewModel.saveWhenEmpty.value = saveEmpty
        }
        list = options?.map(::optionRow) ?: items.map(::row)
        adapter = SelectionListAdapter(viewModel).apply { submitList(list) }
        searchList.listView.adapter = adapter
        searchList.searchView.setOnQueryTextListener(SearchQueryListener(this))
        viewModel.setSelection(options?.let { pickedOptions.map(::optionRow) } ?: selected.map(::row))
        bar.root.findViewById<View>(R.id.cancel_selection_button).setOnClickListener { dismiss() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submittedSelection.collect { rows ->
                val picked = options?.filter { optionRow(it) in rows }
                if (picked == null) onConfirm(selected, items.filter { it.schoolId != 0L && row(it) in rows }) else {
                    onPicked?.invoke(picked.firstOrNull())
                    onPickedAll?.invoke(picked)
                    dismiss()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { ClearSelectionCoroutine(this@SelectionBottomSheetDialog)() }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchList.root)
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

        /** A settings picker of [items] titled [title], [selected] picked: [onPicked] gets the one picked, [onPickedAll] all. */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<out Any>,
            selected: Array<out Any>,
            searchEnabled: Boolean,
            singleChoice: Boolean,
            saveWhenEmpty: Boolean = false,
            onPicked: ((Any?) -> Unit)? = null,
            onPickedAll: ((List<*>) -> Unit)? = null,
        ): SelectionBottomSheetDialog = SelectionBottomSheetDialog().apply {
            this.title = title
            options = items.toList()
            pickedOptions = selected.toList()
            this.onPicked = onPicked
            this.onPickedAll = onPickedAll
            flags = booleanArrayOf(searchEnabled, singleChoice, saveWhenEmpty)
            show(fragmentManager, SelectionBottomSheetDialog::class.java.simpleName)
        }
    }
}
