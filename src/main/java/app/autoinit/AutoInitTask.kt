package app.autoinit

import app.attachments.AttachmentInputController

/** Reads the auto-init setting again once Firebase messaging's services are up. */
class AutoInitTask(private val controller: AttachmentInputController) : Runnable {
    override fun run() {
        controller.imagesOrState = controller.readAutoInitEnabled()
    }
}
