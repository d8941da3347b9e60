package app.chat2

import android.content.DialogInterface
import android.view.KeyEvent
import com.branelor.chat.ui.RecordAudioMessageFragment

/**
 * The recorder sheet's back key ([DialogKeyListener]'s recorder case; that file stays out with the flag sheet it also
 * serves): back dismisses the sheet.
 */
class RecorderKeyListener(val fragment: RecordAudioMessageFragment, val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.dismiss()
            true
        } else {
            false
        }
}
