package databinding

/** The binding of messages_thread_attachments_fragment, as the chat module's generated base class has it. */
typealias MessagesThreadAttachmentsFragmentBinding = app.databinding2.AttachmentsToolbarBaseBinding
