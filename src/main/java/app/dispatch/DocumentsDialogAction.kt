package app.dispatch

import app.databinding2.AudioMessageBaseBinding

/**
 * The shrinker's merged no-argument lambda of the chat's voice messages, case 22: a voice message played to its end
 * puts its play toggle back (the next tap plays it again from the start).
 */
class DocumentsDialogAction(private val kind: Int, private val target: Any) : () -> Any? {

    override fun invoke(): Any? {
        val binding = target as AudioMessageBaseBinding
        binding.playButton.isChecked = false
        binding.seekBar.progress = 0
        return Unit
    }
}
