package app.main.menu

/*
 * The form screen's cases of ViewClickDispatcher (kept out: its other cases reach the menus of other screens),
 * standing in for it until it comes in.
 */

import android.content.Intent
import android.view.View
import app.sytalix.ui.BaseQuestionViewHolder
import app.sytalix.ui.activity
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * [kind] 16: the date field of a date-and-time question ([a] its picker) opens the picker. 17: a file-upload
 * question's add button ([b] its row) opens the system's document chooser.
 */
fun ViewClickDispatcher(kind: Int, a: Any, b: Any): View.OnClickListener = View.OnClickListener { view ->
    when (kind) {
        16 -> {
            val picker = a as MaterialDatePicker<*>
            val holder = b as BaseQuestionViewHolder
            if (!picker.isAdded) picker.show(holder.activity().supportFragmentManager, "MATERIAL_DATE_PICKER")
        }
        else -> {
            val chooser = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            view.context.startActivity(Intent.createChooser(chooser, null))
        }
    }
}
