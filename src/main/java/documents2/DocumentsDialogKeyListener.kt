package documents2

import android.content.DialogInterface
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The documents sheet's back key (app.chat2.DialogKeyListener's documents case, whose file stays out with the chat
 * dialogs it also serves): back released dismisses the sheet.
 */
class DocumentsDialogKeyListener(val fragment: BottomSheetDialogFragment, val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            fragment.dismiss()
            true
        } else {
            false
        }
}
