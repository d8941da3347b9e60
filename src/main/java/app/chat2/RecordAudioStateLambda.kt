/*
 * A no-argument callback whose effect depends on kind: 0 unchecks the record button and returns
 * Unit, and any other value returns the fragment's default view model factory.
 */
package app.chat2

import com.branelor.chat.ui.RecordAudioMessageFragment

class RecordAudioStateLambda(val fragment: RecordAudioMessageFragment, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any = when(kind){
        0-> {
            fragment.binding.recordButton.isChecked = false
            Unit
        }
        else -> {
            fragment.defaultViewModelProviderFactory
        }
    }
}
