/*
 * Handles the back key for three bottom sheets chosen by kind: 0 is the audio recording sheet, 1
 * the flag-removal sheet, and any other value the documents sheet. Returning true consumes the
 * key. The fragment is cast to the type that matches kind, so a mismatched kind throws
 * ClassCastException.
 */
package app.chat2

import android.content.DialogInterface
import android.view.KeyEvent
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogKeyListener(val fragment: BottomSheetDialogFragment, val kind: Int) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = when(kind){
        0-> {
            val recordFragment = fragment as RecordAudioMessageFragment
            // Kind 0 dismisses on any back event, down or up, while the other kinds act only on
            // ACTION_UP.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                recordFragment.dismiss()
                true
            } else {
                false
            }
        }
        1-> {
            val flagDialog = fragment as RemoveMessageFlagBottomSheetDialog
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                flagDialog.dismiss()
                // After dismissing, the sheet posts CancelRemoveMessageFlag to the view model's
                // unflagMessage.
                flagDialog.viewModel.unflagMessage.value = CancelRemoveMessageFlag
                true
            } else {
                false
            }
        }
        else -> {
            val documentsDialog = fragment as DocumentsBottomSheetDialog
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                documentsDialog.dismiss()
                true
            } else {
                false
            }
        }
    }
}
