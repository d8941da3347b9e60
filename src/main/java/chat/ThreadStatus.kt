package chat

/** Whether the open thread screen writes a first message (the thread is created on send) or into a thread that exists. */
enum class ThreadStatus {
    NewThread,
    ExistingThread
}
