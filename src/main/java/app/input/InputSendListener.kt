package app.input

/** Told when the user sends what the chat input holds (the send icon at the input's end). */
fun interface InputSendListener {
    fun onSend()
}
