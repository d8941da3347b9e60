package app.listeners2

/*
 * The schools menu's and the form screen's cases of MultiTextWatcher (kept out: its default case is TextInputLayout's
 * private watcher), standing in for it until it comes in.
 */

import android.text.Editable
import android.text.TextWatcher
import app.chat2.answered
import app.sytalix.ui.BaseQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import java.util.Locale

/**
 * [kind] 0: a query typed into the schools menu's search ([holder]): it lists the schools whose names hold it, all of
 * them for none. [kind] 8: a signature typed into its question ([holder]'s row): it no longer shows as missing.
 */
fun MultiTextWatcher(kind: Int, holder: Any): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind != 0) return
        val query = s!!
        val dialog = holder as SchoolsMenuBottomSheetDialog
        val adapter = dialog.adapter
        val schools = if (query.isEmpty()) {
            dialog.viewModel.schools.value
        } else {
            dialog.viewModel.schools.value
                ?.filter {
                    it.name.lowercase(Locale.ROOT).contains(query.toString().lowercase(Locale.ROOT))
                }
        }
        adapter.submitList(schools)
    }

    override fun afterTextChanged(editable: Editable?) {
        if (kind != 8) return
        val row = holder as BaseQuestionViewHolder
        if (!editable.isNullOrBlank()) {
            (row.bindingAdapter as? FormV2DetailsAdapter2)?.viewModel?.answered(row.bindingAdapterPosition)
        }
    }
}
