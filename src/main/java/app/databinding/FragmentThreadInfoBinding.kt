package app.databinding

/** The binding of fragment_thread_info, as the chat module's generated base class has it. */
typealias FragmentThreadInfoBinding = app.databinding2.ChatSettingsBaseBinding
